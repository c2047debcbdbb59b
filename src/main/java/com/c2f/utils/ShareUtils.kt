package com.c2f.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.findmyphone.antitheft.R

/** Opens the app's store page and the feedback e-mails. */
object ShareUtils {

    /** The app's page in the store app, or on the web when no store app is there. */
    fun startMarketIntent(context: Context) {
        val id = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")).newTask())
        } catch (e: ActivityNotFoundException) {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }

    /** A feedback e-mail to the maker. */
    fun startEmailIntent(context: Context) {
        start(context, mail(context, context.getString(R.string.feedback_subject), ""))
    }

    /** An e-mail to the maker with the user's reasons for uninstalling. */
    fun startUninstallEmail(context: Context, text: String) {
        start(context, mail(context, context.getString(R.string.uninstall_subject), text))
    }

    private fun mail(context: Context, subject: String, text: String) =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)

    private fun Intent.newTask() = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent.newTask())
        } catch (_: ActivityNotFoundException) {
        }
    }
}
