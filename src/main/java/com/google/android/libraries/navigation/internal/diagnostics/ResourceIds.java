package com.google.android.libraries.navigation.internal.diagnostics;

public final class ResourceIds {
  // Android resource id handed to AppIconHelper.
  public static int iconResId =
      2130837504;
}
