/* Stand-in for firebase-encoders' EncoderConfig (Firebase is not served here), named only by the merged singleton
 * copy app/profile/AppBootstrap.configure, which casts it to JsonDataEncoderBuilder. */
package app.encoders

interface EncoderConfig
