/*
 * A predicate that keeps a non-null, visible label with a nonempty LatLng when the tile key
 * derived from it equals the key given at construction.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.api.model.LatLngs;
import com.google.android.libraries.navigation.internal.labels2.LabelFeature;

final class TileKeyMatcher implements com.google.android.libraries.navigation.internal.aae.ay {
    private final LatLng2 tileKey;

    private final boolean matches(LabelFeature label) {
        if (label == null) return false;
        if (LatLngs.isEmptyLatLng(label.getLatLng())) return false;
        if (label.isHidden()) return false;
        // Fills the shared instance from the feature before comparing it
        LatLng2 tileId = SpotlightPinRequestFactory.ORIGIN;
        SpotlightPinRequestFactory.clearState(label, tileId);
        // Compares with equals, so the match is by value, not by identity.
        return tileId.equals(this.tileKey);
    }

    @Override
    public final boolean a(Object o) {
        return matches((LabelFeature) o);
    }

    public TileKeyMatcher(LatLng2 tileKey) {
        this.tileKey = tileKey;
    }
}
