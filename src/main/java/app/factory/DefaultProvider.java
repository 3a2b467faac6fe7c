package app.factory;

/**
 * Android factory class to provide dependencies for injection
 */
public final class DefaultProvider implements dagger.internal.Factory {
	// Methods ------------

	@Override
	public final Object get() {
		// Each call builds a new comparator, so callers never share one instance.
		return new OptimizedOrderComparator();
	}

	// ---------- Separate holder class ------------

	public static final class DefaultProviderHolder {
		public static final DefaultProvider INSTANCE = new DefaultProvider();
	}
}
