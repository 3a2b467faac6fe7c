/*
 * Subclassable overlay type whose constructor takes options, a flag and a tile size but stores
 * none of them, so instances hold no state.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.routing.GestureType;
import com.google.android.libraries.navigation.internal.routing.ScrollDirection;

public class TileOverlay implements SubclassMarker {
	/** Options from which a {@link TileOverlay} can be constructed. */
	public static final class TileOptions {

		/**
		 * Accepts a gesture type and a scroll direction and keeps neither. Within these files it
		 * serves only as the argument type of the TileOverlay constructor.
		 */
		public TileOptions(final GestureType tileProvider, final ScrollDirection scrollDirection) {
		}
	}

	public TileOverlay(
			final TileOptions tileOptions, final FlagDefinitions.Flag flag, final float tileSize) {
	}
}
