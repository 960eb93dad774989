/*
 * Holds the permission name declared for the push service; the string includes the app's package
 * name.
 */
package com.garbevan.horsebrowser;

public final class Manifest {

    /**
     * 包含权限名称的类
     */
    public static final class permission {

        /**
         * 个推服务使用的权限字符串
         */
        public final static String horsebrowser = "getui.permission.GetuiService.com.garbevan.horsebrowser";

    }
}
