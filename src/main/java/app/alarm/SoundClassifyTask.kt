/*
 * Runs one classification pass over recorded audio and, while the classifier's ready flag is
 * false, reposts itself every 500 ms on its handler; categories that pass the threshold fire the
 * listener's callback through AppState.
 */
package app.alarm

import com.c2f.utils.LogUtil
import com.c2f.utils.getMMKVFloat

class SoundClassifyTask(
    private val state: SoundClassifier,
) : Runnable {

    override fun run() {

        val audioRecord = state.recorder
        val tag = state.threadName
        val audioTensor = state.audioTensor

        try {
            if (audioRecord != null) {
                audioTensor.load(audioRecord)
            }
            val output = state.classifier.classify(audioTensor)
            val filteredModelOutput = output[0].categories

            // The default sensitivity of 0.75 gives 0.4 - 0.3 + 0.3 = 0.4; a setting of 1 lowers
            // the cut to 0.3, and 0 raises it to 0.7.
            val SoundSensitivity =
                0.4 - "keySoundSensitivity".getMMKVFloat(0.75F) * 0.4 + 0.3F

            LogUtil.d(tag, "SoundSensitivity: $SoundSensitivity")

            filteredModelOutput.filter {
                it.score > SoundSensitivity
            }.forEach {
                LogUtil.d(tag, "index: ${it.index} score: ${it.score} label: ${it.label}")
                when (it.index) {
                    56, 57, 58 -> LogUtil.e(tag, "clap ${it.index}|${it.label}")
                    426, 479, 396, 79, 35 -> LogUtil.e(
                        tag,
                        "Whistle ${it.index}|${it.label}"
                    )

                    else -> {
                        // Acts as continue, so other indices neither log nor dispatch.
                        return@forEach
                    }
                }
                // Each passing category dispatches once, so several matches in one pass dispatch
                // several times.
                state.listener?.also {
                    AppState.dispatch(it.callback)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!state.ready)
            state.handler.postDelayed(this, 500)
    }
}
