/*
 * Reports whether the app can reach the network, judged by its permissions and the active
 * connection.
 */
package com.bridetia.android.core.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {

        boolean result = false;
        if (context == null) {
            return result;
        }
        // Without INTERNET permission the answer is always false.
        if (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_DENIED) {
            return false;
        }
        // Without ACCESS_NETWORK_STATE the connection cannot be queried, so the network is assumed
        // to be available.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED) {
            result = true;
            return result;
        }
        try {

            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no active network; the resulting
            // NullPointerException is caught and gives false.
            result = connectivityManager.getActiveNetworkInfo().isConnected();

        } catch (NullPointerException e) {
            result = false;
        }
        return result;

    }
}
