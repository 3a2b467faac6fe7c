/*
 * Creates an IconBase from a ProfileKind, handing the kind's code, a fixed constant and
 * ResourceIds.iconResId to the superclass constructor.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.icons.IconBase;

public final class AppIconHelper extends IconBase {
  private AppIconHelper(ProfileKind profileKind) {
    super(profileKind.code, 0x7b2090af, ResourceIds.iconResId);
  }

  public static AppIconHelper create(ProfileKind profileKind) {
    return new AppIconHelper(profileKind);
  }
}
