package app.factory;

/**
 * Android factory class to provide dependencies for injection
 */
public final class ResultProvider implements dagger.internal.Factory {
	// Methods ------------

	@Override
	public final Object get() {
		// Each call builds a new comparator, so callers never share one instance.
		return new AddedOrderComparator();
	}

	// ---------- Separate holder class ------------

	public static final class ResultProviderHolder {
		public static final ResultProvider INSTANCE = new ResultProvider();
	}
}
