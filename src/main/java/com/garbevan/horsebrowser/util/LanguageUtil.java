/*
 * Maps the app's current configuration language to one of two codes: "cn" for Chinese and "en" for
 * everything else.
 */
package com.garbevan.horsebrowser.util;

import android.text.TextUtils;

import com.garbevan.horsebrowser.app.App;

public class LanguageUtil {

    /**
     * 获取系统语言
     */
    public static String getDefaultLanguage() {
        String locale = App.getApp().getResources().getConfiguration().locale
                .getLanguage();
        // A zh_CN locale gives "zh" from getLanguage and so returns "cn"; a null, empty or other
        // language returns "en".
        if (!TextUtils.isEmpty(locale)
                && ("cn".equalsIgnoreCase(locale)
                        || "zh".equalsIgnoreCase(locale)
                        || "zh_CN".equalsIgnoreCase(locale) || "zh_TW"
                        .equalsIgnoreCase(locale))) {
            return "cn";
        } else {
            return "en";
        }
    }
}
