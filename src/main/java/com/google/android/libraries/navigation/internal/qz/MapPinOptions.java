package com.google.android.libraries.navigation.internal.qz;

public class MapPinOptions {
  public final int kind;
  public final boolean enabled;
  public final boolean selected;

  /**
   * kind is not validated. Any value other than 2 or 3 makes isActive() false.
   */
  public MapPinOptions(int kind, boolean enabled, boolean selected) {
    this.kind = kind;
    this.enabled = enabled;
    this.selected = selected;
  }

  public static MapPinOptionsBuilder newBuilder() {
    return new MapPinOptionsBuilder();
  }

  /** Returns true if the kind is {@link PinKinds#TWO} or {@link PinKinds#THREE}. */
  public final boolean isActive() {
    return this.kind == PinKinds.TWO || this.kind == PinKinds.THREE;
  }

  /** Builder for {@link MapPinOptions}; the built options are never enabled. */
  public static final class MapPinOptionsBuilder {
    /**
     * Nothing in this builder changes kind, so built options report isActive() as false.
     */
    private int kind = PinKinds.ONE;
    private boolean flagged = false;

    /**
     * This field is public and mutable. build() copies whatever value it holds at the time of the
     * call.
     */
    public boolean selected = false;

    public final MapPinOptions build() {
      return new MapPinOptions(kind, false, selected);
    }
  }

  /** The kinds a map pin may have. */
  public static final class PinKinds {
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    private static final int[] VALUES = new int[] {ONE, TWO, THREE};
  }
}
