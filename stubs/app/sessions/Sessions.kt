/* Stand-ins for the firebase-sessions models and their generated encoders (Firebase is not served here), named only
 * by the merged singleton copy app/profile/AppBootstrap.configure, which registers each model type and its Value
 * class with the encoder's INSTANCE. No members are called, so the types are empty. */
package app.sessions

open class Report

class ReportValue : Report()

class ReportEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ReportEncoder()
    }
}

open class Session

class SessionValue : Session()

class SessionEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = SessionEncoder()
    }
}

open class ApplicationInfo

class ApplicationInfoValue : ApplicationInfo()

class ApplicationEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ApplicationEncoder()
    }
}

open class AndroidApplicationInfo

class AndroidApplicationInfoValue : AndroidApplicationInfo()

class AndroidApplicationEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = AndroidApplicationEncoder()
    }
}

open class SessionDetails

class SessionDetailsValue : SessionDetails()

class SessionDetailsEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = SessionDetailsEncoder()
    }
}

open class AndroidOs

class AndroidOsValue : AndroidOs()

class AndroidOsEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = AndroidOsEncoder()
    }
}

open class Device

class DeviceValue : Device()

class DeviceEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DeviceEncoder()
    }
}

open class DataCollectionStatus

class DataCollectionStatusValue : DataCollectionStatus()

class DataCollectionStatusEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DataCollectionStatusEncoder()
    }
}

open class SessionsSettings

class SessionsSettingsValue : SessionsSettings()

class SessionsSettingsEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = SessionsSettingsEncoder()
    }
}

open class Event

class EventValue : Event()

class EventEncoder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EventEncoder()
    }
}
