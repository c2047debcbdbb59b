/*
 * Offers two connectivity checks that return 1 for available and 0 otherwise. isNetworkAvailable
 * looks only at the active network's transport types. isNetWorkAvailablePing runs an external
 * process with a 3 second limit and maps exit code 0 to 1.
 */
package com.lambda.adlib.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {

    fun isNetworkAvailable(context: Context): Int {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network or no capabilities for it, the answer is 0.
        val network = connectivityManager.activeNetwork ?: return 0
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return 0
        // Only transport is checked, not validated internet access, so a Wi-Fi link without
        // working internet still yields 1.
        return if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        ) {
            1
        } else {
            0
        }
    }

    fun isNetWorkAvailablePing(context: Context): Int {
        var timeoutResult = 0
        try {
            // Command line split on spaces, trailing empty parts dropped
            // The command text is empty, so ProcessBuilder gets no command, start() throws and the
            // check answers 0. Nothing in the app calls it.
            val command = Regex(" ").split("").dropLastWhile { it.isEmpty() }.toTypedArray()
            val process = ProcessBuilder(*command).start()
            var result = 0
            // waitFor runs on a helper thread so that join can bound the wait to 3000 ms.
            val thread = Thread {
                try {
                    result = process.waitFor()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            thread.start()
            thread.join(3000)
            // A thread still alive after the join means the process timed out; it is destroyed and
            // the answer is 0.
            if (thread.isAlive) {
                process.destroy()
                return 0
            } else {
                timeoutResult = result
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }

        // Exit code 0 maps to 1; any other code maps to 0.
        return if (timeoutResult == 0) 1 else 0

    }
}
