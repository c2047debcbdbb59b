package app.alarm

/** Ends the ringing when its time is up. */
class StopClapRunnable : Runnable {
    override fun run() {
        ClapAlarm.stop()
    }
}
