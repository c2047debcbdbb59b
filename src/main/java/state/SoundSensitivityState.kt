package state

/** What the home sensitivity slider remembers between moves: when the low-sensitivity hint was last shown. */
class SoundSensitivityState {
    @JvmField
    var lastHintTime = 0L
}
