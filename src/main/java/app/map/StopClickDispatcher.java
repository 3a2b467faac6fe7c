/*
 * Handles marker clicks: reads the marker's tag, and if the tag is a StopId passes it to the
 * MarkerClickCallback owner and returns true; any other tag, including null, makes it return false
 * without calling back.
 */
package app.map;

import android.os.RemoteException;

import app.navmap.MarkerClickCallback;

import com.veltavik.core.entity.StopId;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.navigation.internal.oo.bn_2;
import com.google.android.libraries.navigation.internal.pj.bb_2;

public final class StopClickDispatcher extends bb_2 {
    public final MapDelegate.StopClickListener listener;

    public StopClickDispatcher(MapDelegate.StopClickListener stopClickListener) {
        super();
        this.listener = stopClickListener;
    }

    @Override
    public final boolean a(com.google.android.libraries.navigation.internal.pk.n_2 marker) {
        MapDelegate.StopClickListener listener;
        com.google.android.libraries.navigation.internal.pk.n_2 checkedMarker;
        StopId stopId;
        boolean handled = true;

        listener = this.listener;
        checkedMarker = bn_2.a(marker);
        // The cast comes before the tag is read, so a listener of the wrong type throws even for a
        // marker without a StopId.
        MarkerClickCallback callbackOwner = (MarkerClickCallback) listener;

        Object tag;
        try {
            marker = checkedMarker;
            // The tag is obtained by passing the marker's e() result through o_2.a; a
            // RemoteException is rethrown as an unchecked RuntimeRemoteException.
            tag = com.google.android.libraries.navigation.internal.ov.o_2.a(marker.e());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // A null tag fails instanceof, so a marker without a tag is treated the same as one with a
        // non-StopId tag.
        if (tag instanceof StopId) {
            stopId = (StopId) tag;
        } else {
            stopId = null;
        }

        if (stopId == null) {
            handled = false;
        } else {
            callbackOwner.callback.invoke(stopId);
        }

        // true only when the callback has run with a StopId.
        return handled;
    }
}
