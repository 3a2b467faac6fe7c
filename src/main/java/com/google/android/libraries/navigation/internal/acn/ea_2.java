/*
 * Callback that receives the new map tier and its event code.
 */
package com.google.android.libraries.navigation.internal.acn;

public interface ea_2 {
  void a(ec_2 tier, int tierEvent);
}
