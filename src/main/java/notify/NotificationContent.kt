package notify

/** One recall notification: entry [index] of the titles and descriptions, with one of the icons. */
class NotificationContent(
    @JvmField val titles: Array<String>,
    @JvmField val index: Int,
    @JvmField val descriptions: Array<String>,
    @JvmField val icons: Array<Int>
)
