package app.clap.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ads.AfterAdCallback
import app.ads.AdManager
import adapter.SoundAdapter
import app.alarm.AppState
import app.alarm.ClapAlarm
import app.analytics.EventTracker
import base.BaseFragment
import app.nativeads.SettingsActionHandler
import base.BaseActivity
import com.c2f.home.HowToUseActivity
import com.c2f.home.PermissionOpenActivity
import com.c2f.main.ActivateActivity
import com.c2f.main.MainActivity
import com.c2f.response.ClapResponseActivity
import com.c2f.select.SelectActivity
import com.c2f.utils.CommonUtil
import com.c2f.utils.getMMKVBool
import com.c2f.utils.getMMKVFloat
import com.c2f.utils.getMMKVInt
import com.c2f.utils.noDoubleClick
import com.c2f.utils.putMMKVBool
import com.c2f.utils.putMMKVInt
import com.c2f.utils.visible
import com.c2f.widget.FirstResponseDialog
import com.c2f.widget.RateDialog
import com.c2f.widget.UseHintDialog
import com.findmyphone.antitheft.R
import com.findmyphone.antitheft.databinding.HomeBinding
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.interfaces.SimpleCallback
import config.ClapType
import event.SoundChangedEvent
import event.StartResponseEvent
import item.SoundItemViewModel
import sounds.SoundList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.SoundSensitivityState

class HomeFragment : BaseFragment<HomeBinding>() {

    /** Sound list adapter, created on first use. */
    @get:JvmName("soundAdapterValue")
    private val soundAdapter by lazy { SoundAdapter() }

    val spanCount = 3
    var clapType = 1
    var fromSource = "home"
    var fromOutside = false
    var firstResponseDialog: FirstResponseDialog? = null

    /** Inflates the home layout without attaching it to a parent. */
    override fun inflateBinding(inflater: LayoutInflater): HomeBinding =
        HomeBinding.inflate(inflater, null, false)


    /**
     * Stops a running detection, or starts the detection mode.
     * @param type the mode to start; only used when the call does not come from home.
     * @param from the caller key; anything other than "home" saves [type] as the new mode.
     */
    fun switchClapMode(type: Int = 1, from: String = "home") {
        fromOutside = from != "home"
        fromSource = from
        clapType = type
        // A null run flag counts as running. Only calls from home stop detection; calls from a
        // mode button always go on to start their own mode.
        if (AppState.stateLiveData.value != false && !fromOutside) {
            AppState.stop()
        } else {
            // Home calls start the saved mode (default 1); other callers start the mode they pass
            // in.
            val targetType = if (fromOutside) type else "keyClapType".getMMKVInt(1)
            val mode = ClapType.fromValue(targetType)

            when (mode) {
                ClapType.Clap -> {
                    if (ContextCompat.checkSelfPermission(
                            CommonUtil.appContext!!,
                            Manifest.permission.RECORD_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        val context = requireContext()
                        // Cleared before the permission page opens. Only a later true value makes
                        // onResume retry this call.
                        PermissionOpenActivity.notAllowed = false
                        context.startActivity(
                            Intent(context, PermissionOpenActivity::class.java).putExtra("clap", 1)
                        )
                        // Returns before activateMode resets the fields, so clapType, fromSource
                        // and fromOutside survive for the retry in onResume.
                        return
                    }
                }

                else -> {}
            }

            activateMode(mode)
        }
    }

    /** Returns the sound list adapter. */
    fun getSoundAdapter() = soundAdapter

    /**
     * Sends homepage click analytics for the requested target.
     * @param type the clicked position.
     */
    fun trackHomeClick(type: String) {
        EventTracker.logEvent("homePageClick", Bundle().apply {
            putString("pos", type)
        })
    }

    /**
     * Runs the action after the mode switch interstitial when the host activity can show it,
     * otherwise runs it at once.
     */
    fun showAdThen(type: String, action: () -> Unit) {
        val host = activity as? BaseActivity<*>
        if (host != null) {
            AdManager.showAdWithLoading(host, "switch_mode", null, AfterAdCallback(0) { action() })
            return
        }
        action()
    }

    /**
     * Closes the first response dialog and opens the clap response page when detection is running.
     */
    fun showClapResponse() {
        firstResponseDialog?.dismiss()
        if (!ClapAlarm.isRunning) return
        val context = requireContext()
        context.startActivity(
            Intent(context, ClapResponseActivity::class.java)
                .putExtra("ClapType", ClapAlarm.clapType?.value)
                .putExtra("from_source", null as String?)
        )
    }

    /**
     * Activates the target detection mode after permissions are available.
     * @param targetType the selected detection mode to start.
     */
    fun activateMode(targetType: ClapType) {
        // Only mode-button calls save the mode and redraw the buttons. Home calls reuse the mode
        // already saved.
        if (fromOutside) {
            "keyClapType".putMMKVInt(targetType.value)
            refreshModeViews()
        }
        EventTracker.logEvent("coreActivate", Bundle().apply {
            putString("from", if (fromOutside) fromSource else "home")
            putString("mode", targetType.label)
        })

        // Reset so the next call without arguments behaves as a home call again.
        fromOutside = false
        fromSource = "home"
        AppState.setType(targetType)

        if (targetType == ClapType.Clap) {
            // The first-activation dialog appears once; the flag is cleared right after it is
            // shown.
            if ("keyFirstActivate".getMMKVBool(true)) {
                firstResponseDialog = FirstResponseDialog(requireContext()).apply {
                    popupInfo = PopupInfo()
                    show()
                }
                "keyFirstActivate".putMMKVBool(false)
            }
            context?.let { it.startActivity(Intent(it, ActivateActivity::class.java)) }
        } else {
            UseHintDialog(
                requireContext(),
                targetType
            ) { refreshModeViews() }.apply {
                popupInfo = PopupInfo()
                show()
            }
        }
        EventTracker.logEvent("permissionGrant", Bundle().apply { putString("perm", "audio") })
    }

    /** Sets up the sound list, mode buttons and sensitivity control. */
    override fun initViews(view: View) {
        // Turns off change animations once the list is laid out.
        binding.rv.post(Runnable {
            val animator = binding.rv.itemAnimator
            if (animator is SimpleItemAnimator) {
                animator.supportsChangeAnimations = false
            }
        })
        binding.rv.layoutManager = GridLayoutManager(requireContext(), spanCount)

        binding.rv.adapter = getSoundAdapter()

        binding.clapHand.setOnClickListener {
            trackHomeClick("clap")
            // The switch runs only after the interstitial callback. The "clap" source saves mode 1
            // and starts it even while detection runs.
            showAdThen("clap") { switchClapMode(1, "clap") }
        }
        binding.pocket.setOnClickListener {
            trackHomeClick("pocket")
            showAdThen("pocket") { switchClapMode(2, "pocket") }
        }
        binding.notTouch.setOnClickListener {
            trackHomeClick("notTouch")
            showAdThen("notTouch") { switchClapMode(3, "notTouch") }
        }

        // The default "home" source makes this button a toggle: it stops a running detection or
        // starts the saved mode.
        binding.controlLl.noDoubleClick {
            trackHomeClick("home")
            switchClapMode()
        }
        getSoundAdapter().onItemClick = {
            trackHomeClick("sound")
            startActivity(Intent(requireContext(), SelectActivity::class.java).putExtra("keyIndex", it.id))
        }

        binding.howToPlayIv.noDoubleClick {
            trackHomeClick("howToPlay")
            startActivity(Intent(requireContext(), HowToUseActivity::class.java))
        }
        val helper = SoundSensitivityState()
        binding.soundSensitivityDv.setProgressChangeListener(SettingsActionHandler(helper, 1, this))
        binding.setIv.noDoubleClick {
            trackHomeClick("set")
            (activity as? MainActivity)?.let { it.supportFragmentManager.commitNow { hide(this@HomeFragment).show(it.sessionStore) } }
        }


        // Button highlights follow every change of the run state, including stops triggered
        // elsewhere.
        AppState.stateLiveData.observe(viewLifecycleOwner) { refreshModeViews() }


        // The slider starts at 0.75 until a sensitivity has been saved.
        binding.soundSensitivityDv.setProgress(
            "keySoundSensitivity".getMMKVFloat(0.75f)
        )

        // Replaces the adapter's items each time the view is created, so they never pile up.
        val items = ArrayList(SoundList.sounds.map { SoundItemViewModel(it) })
        getSoundAdapter().apply {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
        refreshModeViews()

        // When detection is already running as the view is built, the response page opens at once.
        showClapResponse()
    }

    /**
     * Selects the currently configured detection sound in the home view.
     */
    fun refreshSoundSelection() {
        // When no sound matches the saved id, the previous logo stays.
        SoundList.sounds.firstOrNull { it.id == "keySoundId".getMMKVInt() }?.let {
            binding.soundLogoIv.setImageResource(it.logo)
        }
        getSoundAdapter().notifyDataSetChanged()
    }

    /**
     * Back to plain home after a switch made elsewhere: [stop] (closeByLock/closeByNoti) also stops detection;
     * either way the mode buttons are redrawn.
     */
    fun resetToHome(stop: Boolean = true) {
        if (stop) AppState.stop()
        refreshModeViews()
    }

    /**
     * Refreshes the mode buttons and descriptive copy from the saved detection mode.
     */
    fun refreshModeViews() {
        // Also reached from the run-state observer and dialog callbacks; returns when the fragment
        // is not attached.
        if (!isAdded) return
        // Every button is reset to its normal image first, so only the saved mode stays
        // highlighted. A saved value other than 1 to 3 leaves none highlighted.
        binding.clapHand.setImageResource(R.drawable.ic_clap_hand_nor)
        binding.notTouch.setImageResource(R.drawable.ic_not_touch_nor)
        binding.pocket.setImageResource(R.drawable.ic_pocket_nor)
        when ("keyClapType".getMMKVInt(1)) {
            1 -> {
                binding.clDefault.visible()
                binding.clapHand.setImageResource(R.drawable.ic_clap_hand_hl)
                binding.modeDes.setText(R.string.clap_to_find_des)
                // Only clap mode shows the logo of the chosen sound; the other modes use fixed
                // logos.
                refreshSoundSelection()
            }

            2 -> {
                binding.clDefault.visible()
                binding.pocket.setImageResource(R.drawable.ic_pocket_hl)
                binding.soundLogoIv.setImageResource(R.drawable.ic_pocket_logo)
                binding.modeDes.setText(R.string.pocket_mode_des)
            }

            3 -> {
                binding.clDefault.visible()
                binding.notTouch.setImageResource(R.drawable.ic_not_touch_hl)
                binding.soundLogoIv.setImageResource(R.drawable.ic_not_touch_logo)
                binding.modeDes.setText(R.string.motion_mode_des)
            }
        }
    }

    /**
     * Refreshes the sound logo and list after the detection sound changes.
     * @param event the sound change event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeSound(event: SoundChangedEvent) {
        // In modes 2 and 3 the logo is fixed, so only the list is redrawn.
        if ("keyClapType".getMMKVInt(1) == 1) refreshSoundSelection()
        getSoundAdapter().notifyDataSetChanged()
    }

    /**
     * Opens the clap response page when a response starts.
     * @param event the start response event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeStartResponse(event: StartResponseEvent) {
        showClapResponse()
    }

    /**
     * Records page-view analytics whenever the home tab becomes visible.
     * @param hidden whether the fragment is now hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Logged only when the tab becomes visible, not when it is hidden.
        if (!hidden) EventTracker.logEvent("homePageView", Bundle())
    }

    /**
     * Retries activation after returning from the permission page and may show the rate dialog.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionOpenActivity.notAllowed) {
            // Cleared before retrying, so one grant leads to one retry.
            PermissionOpenActivity.notAllowed = false
            // A mode-button call is retried with the mode and source saved before the permission
            // page opened.
            if (fromOutside) {
                switchClapMode(clapType, fromSource)
            } else {
                switchClapMode()
            }
        }
        // The rate dialog appears at most once per set flag. The flag is cleared here, and rating
        // sets keyRate so the dialog never comes back.
        if (AppState.flag && "keyFirstResponse".getMMKVBool(false)
            && !"keyRate".getMMKVBool(false)
        ) {
            AppState.flag = false
            RateDialog(requireContext()) { "keyRate".putMMKVBool(true) }.apply {
                popupInfo = PopupInfo().apply {
                    hostLifecycle = this@HomeFragment.lifecycle
                    xPopupCallback = SimpleCallback()
                }
                show()
            }
        }
    }

}
