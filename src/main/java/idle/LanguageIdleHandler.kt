package idle

import android.os.MessageQueue
import app.click.LanguageCountryUpdater
import com.c2f.utils.LanguageUtil
import com.findmyphone.antitheft.databinding.LangLoadingBinding
import kotlin.jvm.internal.Ref

/**
 * Once the language loading dialog is idle, runs its progress bar over the ad wait (five seconds), naming the
 * languages in turn as it goes.
 */
class LanguageIdleHandler(
    private val binding: LangLoadingBinding,
    private val kind: Int,
    private val languages: List<LanguageUtil.Language>
) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        binding.progressTv.animateProgress(5_000L, LanguageCountryUpdater(Ref.IntRef(), languages, binding))
        return false
    }
}
