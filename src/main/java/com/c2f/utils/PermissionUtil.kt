package com.c2f.utils

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.findmyphone.antitheft.R

object PermissionUtil {
    private var requestCount = 0

    /**
     * Asks for [permissions] (at once reports true when all are already granted) and reports whether all were
     * granted. When denied for good: [openSettingsOnDenied] opens the app's settings page, [toastOnDenied] says
     * the page cannot go on without it.
     */
    fun requestRuntimePermissions(
        activity: ComponentActivity,
        permissions: Array<String>,
        callback: (Boolean) -> Unit,
        openSettingsOnDenied: Boolean,
        toastOnDenied: Boolean
    ) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback(true)
            return
        }
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_" + requestCount++, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val granted = permissions.all { result[it] == true ||
                    ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
            if (!granted && permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
                if (openSettingsOnDenied) AppUtils.launchAppDetailsSettings()
                if (toastOnDenied) Toast.makeText(activity, R.string.permission_no_continue, Toast.LENGTH_SHORT).show()
            }
            callback(granted)
        }
        launcher.launch(permissions)
    }
}
