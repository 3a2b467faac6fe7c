/*
 * Yes/no decision shared by every gate; callers only ask isEnabled.
 */
package com.google.android.libraries.navigation.internal.gating;

public interface Gate {
  boolean isEnabled();
}
