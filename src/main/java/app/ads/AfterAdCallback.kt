package app.ads

/** Runs [action] once the ad before going on is closed or completed (or none was shown). */
class AfterAdCallback(private val kind: Int, private val action: () -> Unit) : AdCloseListener {
    override fun onAdClose() = action()

    override fun onAdComplete() = action()
}
