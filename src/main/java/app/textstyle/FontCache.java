package app.textstyle;

import caching.BoundedCache;

import data.CachedItem;

public final class FontCache {
    /**
     * A single shared cache with a capacity of 20 entries.
     */
    public static final FontCache instance = new FontCache();
    public final BoundedCache cache = new BoundedCache(20);

    public final CachedItem getFont(String key) {
        // A null key returns null without touching the cache.
        if (key == null) {
            return null;
        }
        return (CachedItem) this.cache.get(key);
    }
}
