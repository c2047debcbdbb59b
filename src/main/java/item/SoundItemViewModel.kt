package item

import sounds.SoundItem

/** One row of a sound list. */
class SoundItemViewModel(val sound: SoundItem)
