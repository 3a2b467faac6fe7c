package referrer;

public final class ReferrerConstants {

  /**
   * Zero, meaning no flag bits are set in the value passed.
   */
  public static final int NO_FLAGS = 0;

  static {
    // Touches the class loader during class initialisation; the result is not used.
    ReferrerConstants.class.getClassLoader();
  }

}
