package sounds

import com.c2f.utils.CommonUtil
import com.findmyphone.antitheft.R

/** One ringing sound: its id (stored under keySoundId), name, icon in the lists, big logo and raw sound. */
class SoundItem(
    @JvmField val id: Int,
    private val nameRes: Int,
    @JvmField val icon: Int,
    @JvmField val logo: Int,
    @JvmField val sound: Int
) {
    val name: String get() = CommonUtil.getString(nameRes)
}

/** The sounds the phone can ring with; an item's id is its index. */
object SoundList {
    @JvmField
    val sounds = listOf(
        SoundItem(0, R.string.sound_alarm, R.drawable.ic_sound_alarm, R.drawable.ic_sound_alarm_logo, R.raw.sound_alarm),
        SoundItem(1, R.string.sound_siren, R.drawable.ic_sound_siren, R.drawable.ic_sound_siren_logo, R.raw.sound_siren),
        SoundItem(2, R.string.sound_bell, R.drawable.ic_sound_bell, R.drawable.ic_sound_bell_logo, R.raw.sound_bell),
        SoundItem(3, R.string.sound_whistle, R.drawable.ic_sound_whistle, R.drawable.ic_sound_whistle_logo, R.raw.sound_whistle),
        SoundItem(4, R.string.sound_horn, R.drawable.ic_sound_horn, R.drawable.ic_sound_horn_logo, R.raw.sound_horn),
        SoundItem(5, R.string.sound_chime, R.drawable.ic_sound_chime, R.drawable.ic_sound_chime_logo, R.raw.sound_chime)
    )
}
