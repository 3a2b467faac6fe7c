/*
 * Broadcast receiver that takes an i_2 out of an incoming intent and hands it to field a wrapped
 * in a uy.b_2. Intents that are null, fail i_2.b or yield no i_2 are dropped.
 */
package com.google.android.libraries.navigation.internal.vk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.pd.i_2;

public final class a_2 extends BroadcastReceiver {
    private static final d b = d.a("com/google/android/libraries/navigation/internal/vk/a");
    public com.google.android.libraries.navigation.internal.je.e a;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Runs before the intent is handled, because the delivery path dereferences field a, which
        // must be non-null by then.
        com.google.android.libraries.navigation.internal.agv.a_2.a(this, context);
        a(intent);
    }

    private final void a(Intent intent) {
        i_2 locationFix;
        // Checks run left to right, so i_2.a is only called on a non-null intent that i_2.b
        // accepts.
        if (intent != null && i_2.b(intent) && (locationFix = i_2.a(intent)) != null) {
            a(locationFix);
        }
    }

    public final void a(i_2 locationFix) {
        this.a.a(new com.google.android.libraries.navigation.internal.uy.b_2(locationFix));
    }
}
