/*
 * Builds a unique local save path for a download URL. The last URL segment is decoded and reduced
 * to a bare file name, then numbered against existing files in a directory chosen by FileType. The
 * constructor does all the work, creating the directory if needed, and getName and getPath return
 * the results.
 */
package com.garbevan.horsebrowser.util;

import android.os.Environment;
import android.text.TextUtils;

import com.garbevan.horsebrowser.util.FilePath.FileType;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class RandomFilePath {

    private String fileName;

    private String filePath;

    private FileType fileType;

    public RandomFilePath(String url,FileType fileType) {
        this.fileType = fileType;
        // This takes everything after the last slash, so a URL ending in "/" gives an empty name.
        fileName = url.substring(url.lastIndexOf("/") + 1);//文件名
        try {
            fileName = URLDecoder.decode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Decoding can produce new slashes or backslashes, so separators are stripped again to
        // leave a bare name.
        fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'),
                fileName.lastIndexOf('\\')) + 1);
        if (".".equals(fileName) || "..".equals(fileName)) {
            fileName = "";
        }
        // For a FileType other than the two handled by getSdCard, the directory string is empty.
        File directory = new File(getSdCard());
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // An empty name would name the directory itself, which exists, and be numbered "(1)".
        if (TextUtils.isEmpty(fileName) || "null".equalsIgnoreCase(fileName)) fileName = "default_name";
        fileName = getFile(getSdCard(), fileName, 1);
        if (TextUtils.isEmpty(fileName) || "null".equalsIgnoreCase(fileName)) {
            fileName = "default_name";
        }
        String dirPath = getSdCard();
        filePath = new File(dirPath, fileName).getAbsolutePath();
    }

    /**
     * 递归  不重复的filename
     */
    private String getFile(String dirPath, String fileName, int i) {
        // Recursion continues until a free name is found, always numbering from the original
        // this.fileName: a.txt, then a(1).txt, then a(2).txt. A name without an extension gets the
        // number at the end, as in readme(1).
        if (new File(dirPath, fileName).exists()) {
            int index = this.fileName.lastIndexOf(".");
            // 没有扩展名时序号加在末尾
            if (index < 0) {
                index = this.fileName.length();
            }
            StringBuffer nameBuffer = new StringBuffer(this.fileName.substring(
                    0, index));
            nameBuffer.append("(").append(i).append(")").append(
                    this.fileName.substring(index));
            fileName = getFile(dirPath, nameBuffer.toString(), ++i);
        }
        return fileName;
    }

    /**
     * 返回保存下载的根目录
     */
    private String getSdCard() {
        String sdRoot = null;
        try {
            sdRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the storage lookup fails, an empty directory string is returned instead of null.
        if (sdRoot == null) {
            return "";
        } else {
            return FileType.FILE_DOWN.equals(fileType) ? sdRoot + "/Download/" : FileType.IMAGE_DOWN.equals(fileType) ? sdRoot + "/HorseBrowser/image/" : "";
        }
    }

    public String getName() {
        return fileName;
    }

    public String getPath() {
        return filePath;
    }
}
