/*
 * Holds the tag key that ViewTags copies once, when ViewTags is initialized.
 */
package com.google.android.libraries.navigation.internal.logging2;

public final class ResourceIds {
  public static int resourceId = 2130837504;
}
