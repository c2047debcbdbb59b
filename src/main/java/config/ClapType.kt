package config

/** The detection modes, numbered as stored under keyClapType and sent in intents: 1 clap, 2 pocket, 3 do-not-touch. */
enum class ClapType(@JvmField val value: Int, @JvmField val label: String) {
    Clap(1, "clap"),
    POCKET(2, "pocket"),
    NOT_TOUCH(3, "notTouch");

    companion object {
        /** The mode with this number; any other number is clap. */
        @JvmStatic
        fun fromValue(value: Int): ClapType = values().firstOrNull { it.value == value } ?: Clap
    }
}
