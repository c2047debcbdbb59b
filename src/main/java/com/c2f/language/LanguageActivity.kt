/*
 * Lets the user pick an app language from a list and then saves it. The list puts the current
 * language first through LanguageComparator and is held in a lazily created LanguageAdapter.
 * saveLanguage stores the selected id, then chooses what happens next from fromPage, which comes
 * from the "keyFrom" intent extra. Click handlers and tasks get the activity itself and can set
 * the public flags; onResume reads shouldAutoSave to save once when the screen is resumed.
 */
package com.c2f.language

import app.ads.AdManager
import app.analytics.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.DeferredCall
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.c2f.utils.LanguageUtil
import com.c2f.utils.NotificationUtil
import com.c2f.utils.StatusBarUtil
import com.c2f.utils.marginStatusBarHeight
import com.c2f.utils.noDoubleClick
import com.c2f.widget.LangLoadingDialog
import com.findmyphone.antitheft.R
import com.findmyphone.antitheft.databinding.ActivityLanguageBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import event.LanguageEvent
import kotlinx.coroutines.launch
import languages.LanguageAdapter
import app.language.tasks.LanguageClickHandler
import app.language.tasks.LanguageComparator
import app.language.tasks.LanguageDelayTask
import app.language.tasks.LanguagePopupTask
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {

    companion object {
        const val DEFAULT_FROM = 0

        /**
         * True only when all three placements report ready; any single placement that is not ready
         * makes it false.
         */
        fun isGuideShown(): Boolean {
            return (AdManager.isAdReady("guide_nat")
                    && AdManager.isAdReady("guide_nat_int")
                    && AdManager.isAdReady("guide"))
        }

    }

    /**
     * Created on the first value access in onCreate; later accesses return that same adapter.
     */
    val adapterLazy = lazy { LanguageAdapter() }
    /**
     * Defaults to 1 and is overwritten in onCreate from "keyFrom", which also falls back to 1.
     */
    var fromPage: Int = 1
    /**
     * Exposed as plain fields so code handed this activity, such as the click handlers and tasks,
     * can set them directly.
     */
    @JvmField
    var shouldAutoSave = false
    @JvmField
    var languageSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.logEvent("langPageView", Bundle())
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.setStatusBarLightMode(window)
        binding.containerCl.marginStatusBarHeight(this)
        fromPage = intent.getIntExtra("keyFrom", 1)
        val curIndex = LanguageUtil.getCurLanguageId()
        val list = LanguageUtil.getDefaultLocalList().sortedWith(LanguageComparator(curIndex))
        adapterLazy.value.submitList(list)
        binding.languageRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.languageRv.adapter = adapterLazy.value

        //Ad load
        binding.nativeAdAv.showingCallback = { LanguageClickHandler(this, 0).invoke(it) }
        binding.nativeAdAv.showPlacement("lang_nat")

        binding.saveTv.noDoubleClick(LanguageClickHandler(this, 1))
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch { LanguageDelayTask(this@LanguageActivity).run() }
        if (!NotificationUtil.notificationsEnabled(this)) {
            NotificationUtil.showNotificationPermissionDialog(this)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Auto-save only applies when opened with fromPage 1.
        if (shouldAutoSave && fromPage == 1) {
            saveLanguage()
            // The flag is cleared even when saveLanguage returned early for lack of a selection,
            // so each resume tries at most once.
            shouldAutoSave = false
        }
    }

    fun saveLanguage() {
        // A negative id means nothing is selected; the toast appears and no language is stored.
        if (adapterLazy.value.selectedId < 0) {
            Toast.makeText(this, R.string.please_select, Toast.LENGTH_SHORT).show()
            return
        }
        LanguageUtil.upDataLanguageId(adapterLazy.value.selectedId)
        // For example, fromPage 2 posts a LanguageEvent for subscribers and then closes. Any value
        // other than 1 or 2 just closes.
        when (fromPage) {
            1 -> {
                val recreate = DeferredCall(this, 2)
                // If every placement is ready, recreate runs at once; otherwise it is handed to
                // LanguagePopupTask along with the loading dialog.
                if (isGuideShown()) {
                    recreate.invoke()
                } else {
                    // The dialog cannot be closed by back or an outside touch, has no dimmed
                    // background and animates over 100 ms.
                    val popupInfo = PopupInfo().apply {
                        isDismissOnBackPressed = false
                        isDismissOnTouchOutside = false
                        hasShadowBg = false
                        animationDuration = 100
                    }
                    val adDialog: BasePopupView = LangLoadingDialog(this)
                    adDialog.popupInfo = popupInfo
                    adDialog.show()
                    // The BooleanRef starts at false, and the task runs in lifecycleScope so it
                    // stops with the activity.
                    val languagePopup = LanguagePopupTask(Ref.BooleanRef(), adDialog, this, recreate)
                    lifecycleScope.launch { languagePopup.run(this) }
                }
            }
            2 -> {
                EventBus.getDefault().post(LanguageEvent())
                finish()
            }
            else -> finish()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(inflater)
    }
}
