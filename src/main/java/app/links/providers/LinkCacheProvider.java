/*
 * Factory that returns a new LinkCache on every get call, with one shared factory held in
 * InstanceHolder.
 */
package app.links.providers;

public final class LinkCacheProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new LinkCache();
    }

    public static final class InstanceHolder {
        public static final LinkCacheProvider instance = new LinkCacheProvider();
    }
}
