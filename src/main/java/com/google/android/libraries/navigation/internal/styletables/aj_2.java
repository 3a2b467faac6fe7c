package com.google.android.libraries.navigation.internal.styletables;

/**
 * Receives an rm w_2 model together with an ah_2 handler for it.
 */
public interface aj_2 {
   void a(com.google.android.libraries.navigation.internal.rm.w_2 model, ah_2 handler);
}
