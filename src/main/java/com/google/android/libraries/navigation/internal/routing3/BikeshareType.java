/*
 * Lists the bikeshare outcomes for a trip; isBikeshare is true for both bikeshare kinds and false
 * for NONE.
 */
package com.google.android.libraries.navigation.internal.routing3;

/** 表示行程是否使用自行车共享的枚举。 */
public enum BikeshareType {
  NONE(false),
  DOCKLESS_BIKESHARING(true),
  DOCKED_BIKESHARING(true);

  @SuppressWarnings("ImmutableEnumChecker")
  public final boolean isBikeshare;

  private BikeshareType(boolean isBikeshare) {
    this.isBikeshare = isBikeshare;
  }
}
