package app.alarm

/** What the classifier calls when it hears a clap or a whistle. */
class ResultListener(@JvmField val callback: () -> Unit)
