package app.assetpack;

/**
 * Supplies a value.
 */
public interface ValueSupplier<T> {
  /**
   * Returns the value.
   */
  T get();
}
