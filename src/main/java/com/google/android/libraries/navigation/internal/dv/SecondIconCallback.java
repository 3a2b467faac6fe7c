/*
 * Takes a w_2 value, stores it in the owning a_2 instance's field b, then calls that instance's
 * no-argument a() method.
 */
package com.google.android.libraries.navigation.internal.dv;

import com.google.android.libraries.navigation.internal.drawing.w_2;

final class SecondIconCallback implements com.google.android.libraries.navigation.internal.db.a_2.e {

    private final a_2 owner;

    public SecondIconCallback(a_2 iconOwner) {
        this.owner = iconOwner;
    }

    @Override
    public final void a(w_2 drawableProvider) {
        a_2 owner = this.owner;
        // The field is assigned before owner.a() runs, so that call already sees the new value.
        owner.b = drawableProvider;
        owner.a();
    }
}
