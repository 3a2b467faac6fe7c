/*
 * Holds one static ConcurrentHashMap with initial capacity 16 and concurrency level 2.
 */
package app.format;

import app.cache.CacheBase;

import java.util.concurrent.ConcurrentHashMap;

public final class ChronoCache extends CacheBase {

    public static final ConcurrentHashMap DECIMAL_STYLE_CACHE = new ConcurrentHashMap<>(16, 0.75f, 2);


}
