/*
 * Receives a notification tap, logs it, and stores the tap time in seconds. If the app's first
 * task is not already running, it starts the launcher activity with the same "cat" extra. It then
 * finishes at once, so it never stays on screen.
 */
package com.c2f.notification

import app.analytics.EventTracker
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.c2f.utils.putMMKVLong

class NotificationHandlerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) { 
        super.onCreate(savedInstanceState)
        
        // 1. 判断 App 是否已在内存中运行（通过 Task 栈判断） 
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.appTasks
        
        // 获取当前应用的任务栈信息
        val isAppRunning = if (tasks.isNullOrEmpty()) {
            false
        } else {
            val taskInfo = tasks[0].taskInfo
            // 获取当前任务栈的基底 Activity 名称
            val baseName = taskInfo.baseActivity?.className
            // 获取当前栈顶 Activity 名称
            val topName = taskInfo.topActivity?.className
            // 基底 Activity 是自身时视为 App 未运行
            baseName != this::class.java.name
        }

        val cat = intent.getStringExtra("cat")

        EventTracker.logEvent("notiClick", bundle = bundleOf("cat" to cat))
        // RecallReceiver shows no recall within an hour of this tap
        "keyLastClickTimestampInSec".putMMKVLong(System.currentTimeMillis() / 1000)
        // When the app is running, nothing is started and the tap is only logged and timestamped.
        // NEW_TASK with CLEAR_TOP starts the launcher in its own task with the "cat" value that
        // MainActivity.handleIntent reads.
        if (!isAppRunning) {
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("cat", cat)
            }
            startActivity(launchIntent)
        }
        finish()
    }
}
