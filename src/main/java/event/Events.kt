package event

/** Posted on the EventBus when the phone starts ringing; home opens the response screen. */
class StartResponseEvent

/** Posted when the sound settings were saved; home shows the chosen sound. */
class SoundChangedEvent

/** Posted when the app language changed; the home screen is recreated in it. */
class LanguageEvent
