package com.bridetia.android.core.util;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {

        boolean result = false;
        if (context == null) {
            return result;
        }
        if (context.checkCallingOrSelfPermission("android.permission.INTERNET") == -1) {
            return false;
        }
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == -1) {
            result = true;
            return result;
        }
        try {

            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            result = connectivityManager.getActiveNetworkInfo().isConnected();

        } catch (NullPointerException e) {
            result = false;
        }
        return result;

    }
}
