/*
 * Listener receiving an ax summary; aw takes it for registration.
 */
package com.google.android.libraries.navigation.internal.styletables;

public interface ay {
   void a(ax summary);
}
