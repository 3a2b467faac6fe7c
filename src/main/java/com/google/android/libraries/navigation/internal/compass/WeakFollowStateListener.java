/*
 * Follow-state callback that holds its CompassState owner and ui event sink through weak
 * references, so it keeps neither alive. Each a(following) call acts only while both are still
 * reachable, first notifying the owner and then posting l_2.L to the sink.
 */
package com.google.android.libraries.navigation.internal.compass;

import androidx.annotation.NonNull;

import com.google.android.libraries.navigation.internal.clientinfo.l_2;
import com.google.android.libraries.navigation.internal.metrics.er;
import com.google.android.libraries.navigation.internal.dispatch.i_2;

import java.lang.ref.WeakReference;

public final class WeakFollowStateListener implements er {
    @NonNull
    private final WeakReference<i_2> mapRef;
    @NonNull
    private final WeakReference<CompassState> ownerRef;

    public WeakFollowStateListener(CompassState owner, i_2 map) {
        this.ownerRef = new WeakReference<>(owner);
        this.mapRef = new WeakReference<>(map);
    }

    @Override
    public final void a(boolean following) {
        if (this.ownerRef.get() != null && this.mapRef.get() != null) {
            this.ownerRef.get().onFollowStateChanged(following);
            this.mapRef.get().a(l_2.L);
        }
    }
}
