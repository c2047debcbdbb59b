/*
 * Handles a notification action by switching the stored clap type and app state to the type the
 * broadcast carries. When the type is 1 and microphone permission is missing, it opens
 * MainActivity with "openClapByNoti" instead of switching. After a switch it calls
 * MainActivity.mainCallback, if set, so a live home screen resets.
 */
package com.c2f.receiver

import app.alarm.AppState
import app.analytics.EventTracker
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import config.ClapType
import com.c2f.main.MainActivity
import com.c2f.utils.LogUtil
import com.c2f.utils.getMMKVInt
import com.c2f.utils.putMMKVInt

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // 从Intent中拿出通知类型
        val typeId = intent.getIntExtra("typeId", 1)
        
        LogUtil.d("notify_tag", "用户点击了通知！ typeId:$typeId")

        // Acts when the stored type differs or the state is false. A null state with a matching
        // type does nothing. For example, stored 2 and typeId 1 proceeds, but stored 1 with state
        // true returns.
        if ("keyClapType".getMMKVInt() != typeId || AppState.stateLiveData.value == false) {
            // 检查是否拥有录制音频权限
            val permission = Manifest.permission.RECORD_AUDIO
            // Only type 1 checks RECORD_AUDIO. The activity gets NEW_TASK because a receiver's
            // context is not an activity.
            if (typeId == 1 && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // 没有录音权限时打开主界面
                context.startActivity(MainActivity.createMainIntent(
                    context, "openClapByNoti"
                ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
            } else {
                // 切换到通知对应的拍手类型
                if (AppState.stateLiveData.value == true) {
                    // Stops a running detection before the type changes, so the new type is set on
                    // a stopped state.
                    AppState.stop()
                }
                EventTracker.logEvent("notiMenuClick", bundle = bundleOf("item" to ClapType.fromValue(typeId).name))
                AppState.setType(ClapType.fromValue(typeId))
                "keyClapType".putMMKVInt(typeId)
                MainActivity.mainCallback?.invoke()
                EventTracker.logEvent("coreActivate", bundle = bundleOf("from" to "noti", "mode" to ClapType.fromValue(typeId).name))
            }
        }
    }
}
