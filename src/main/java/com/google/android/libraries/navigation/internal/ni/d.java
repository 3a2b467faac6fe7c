/*
 * Two-method interface: one call with no arguments and one that takes a clearcut at event.
 */
package com.google.android.libraries.navigation.internal.ni;

import com.google.android.libraries.navigation.internal.clearcut.at;

public interface d
{
    void a();
    void a(at event);
}
