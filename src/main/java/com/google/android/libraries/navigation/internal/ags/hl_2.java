/*
 * Looks up a g_2 constant by number through g_2.a, returning null outside 0 through 3; g_2.b holds
 * an instance.
 */
package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.av;
import com.google.android.libraries.navigation.internal.afo.aw;

final class hl_2 implements av {
    public hl_2() {}

    @Override
    public final aw a(int i) {
        return hg_2.g_2.a(i);
    }
}
