/*
 * Ignores both the view and the boolean it is given and calls a_2.h() each time.
 */
package com.google.android.libraries.navigation.internal.gu;

import android.view.View;

public final class d implements com.google.android.libraries.navigation.internal.qi.b_2.b_3 {
    public static final d a = new d(0);

    private d() {}

    @Override
    public final void a(View view, boolean value) {
        a_2.h();
    }

    public d(int i) {}
}
