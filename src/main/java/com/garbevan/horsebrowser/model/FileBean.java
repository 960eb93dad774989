/*
 * Describes one tree node with an id, a parent id and a label, marked with TreeNodeId, TreeNodePid
 * and TreeNodeLabel. The fields are set only by the constructor, since the class has no getters or
 * setters.
 */
package com.garbevan.horsebrowser.model;

import com.garbevan.horsebrowser.tree.model.TreeNodeId;
import com.garbevan.horsebrowser.tree.model.TreeNodeLabel;
import com.garbevan.horsebrowser.tree.model.TreeNodePid;

/**
 * 组装文件节点
 */
public class FileBean {
    @TreeNodeId
    private int _id;
    @TreeNodePid
    private int parentId;
    @TreeNodeLabel
    private String name;

    public FileBean(int _id, int parentId, String fileName) {
        this._id = _id;
        this.parentId = parentId;
        this.name = fileName;
    }

}
