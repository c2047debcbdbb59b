/* Stand-in for firebase-encoders' JsonDataEncoderBuilder (Firebase is not served here), named only by the merged
 * singleton copy app/profile/AppBootstrap.configure: keeps the encoder registered for each type. */
package app.encoders.json

import app.encoders.EncoderConfig

class JsonDataEncoderBuilder : EncoderConfig {
    val encoders = HashMap<Class<*>, Any>()

    fun registerEncoder(type: Class<*>, encoder: Any): JsonDataEncoderBuilder {
        encoders[type] = encoder
        return this
    }
}
