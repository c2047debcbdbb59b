/*
 * Walks the XML resource with an XmlPullParser event loop, remembering the open tag so that text
 * goes into the key or value slot, and stores the pair when the closing entry tag arrives.
 */
package com.lambda.remoteconfig.internal

import android.content.Context
import android.util.Log
import org.xmlpull.v1.XmlPullParser

/**
 * Reads a Firebase-style defaults file:
 * <defaultsMap><entry><key>k</key><value>v</value></entry></defaultsMap>.
 */
object DefaultsXmlParser {
    private const val TAG = "DefaultsXmlParser"
    private const val XML_TAG_ENTRY = "entry"
    private const val XML_TAG_KEY = "key"
    private const val XML_TAG_VALUE = "value"

    /**
     * Entries without a key or a value are skipped. A missing or broken file gives what was read
     * so far (an empty map if nothing).
     */
    fun getDefaultsFromXml(context: Context, resourceId: Int): Map<String, String> {
        val defaults = HashMap<String, String>()
        try {
            val parser = context.resources.getXml(resourceId)
            var curTag: String? = null
            var key: String? = null
            var value: String? = null
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    // Every opening tag is remembered, including entry and defaultsMap, but only
                    // key and value have a TEXT case below.
                    XmlPullParser.START_TAG -> curTag = parser.name
                    XmlPullParser.END_TAG -> {
                        if (parser.name == XML_TAG_ENTRY) {
                            if (key != null && value != null) {
                                // A repeated key overwrites the earlier entry's value, so the last
                                // one in the file wins.
                                defaults[key] = value
                            } else {
                                Log.w(TAG, "An entry in the defaults XML has no key or value.")
                            }
                            // Clearing both means a key from one entry can never pair with a value
                            // from the next.
                            key = null
                            value = null
                        }
                        // Cleared on every closing tag, so whitespace text between </key> and
                        // <value> is not stored as the key.
                        curTag = null
                    }
                    XmlPullParser.TEXT -> when (curTag) {
                        XML_TAG_KEY -> key = parser.text
                        XML_TAG_VALUE -> value = parser.text
                    }
                }
                eventType = parser.next()
            }
            parser.close()
        } catch (e: Exception) {
            Log.e(TAG, "Could not read the defaults XML.", e)
        }
        return defaults
    }
}
