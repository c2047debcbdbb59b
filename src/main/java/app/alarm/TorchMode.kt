package app.alarm

/** How the torch shines while ringing; the order is read through ordinal(). */
enum class TorchMode {
    EMPTY,
    Default,
    DiscoMode,
    SOSMode
}
