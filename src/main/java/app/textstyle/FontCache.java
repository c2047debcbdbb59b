/*
 * Shared LRU cache of Lottie compositions keyed by string, holding at most 20 entries.
 */
package app.textstyle;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class FontCache {
    public static final FontCache instance = new FontCache();
    public final LruCache cache = new LruCache(20);

    public final LottieComposition getFont(String key) {
        // A null key returns null here, since LruCache rejects null keys.
        if (key == null) {
            return null;
        }
        return (LottieComposition) this.cache.get(key);
    }
}
