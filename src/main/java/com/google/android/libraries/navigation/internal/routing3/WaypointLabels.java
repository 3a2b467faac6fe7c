/*
 * Produces display labels for waypoints from ChargingStationMatch messages, plus a waypoint count
 * check. getLocationLabel first asks getEntityType, which reads the entity type from the match's
 * position and location sub-messages. For the first three ordinals it returns a fixed resource
 * string. Otherwise it picks a name from the message fields and falls back to an unnamed-location
 * string.
 */
package com.google.android.libraries.navigation.internal.routing3;

import android.content.Context;

import com.google.android.apps.gmm.personalplaces.resources.R$string;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.routing2.ChargingStationMatch;
import com.google.android.libraries.navigation.internal.routing2.PlaceName;
import com.google.android.libraries.navigation.internal.routing2.PoiStatusMessage;
import com.google.android.libraries.navigation.internal.routing2.SearchRequest;
import com.google.android.libraries.navigation.internal.strings.StringIds;

/**
 * Static methods for computing waypoint labels.
 */

public final class WaypointLabels {

	  /**
	   * Requires that there are at least 2 waypoints.
	   */
	  public static int requireWaypointCount(int waypointCount) {
	    // Passes the condition and message to az.a and returns its argument unchanged, so the call
	    // can sit inline where the count is used.
	    az.a(waypointCount >= 2 , "Need at least 2 waypoints, but actually %s", waypointCount);
	    return waypointCount;
	  }

	  /**
	   * Returns the {@link SearchRequest.EntityType} for the given {@link ChargingStationMatch}. If no entity type
	   * is set, then {@link SearchRequest.EntityType#ENTITY_TYPE_DEFAULT} is returned.
	   */
	  private static SearchRequest.EntityType getEntityType(ChargingStationMatch match) {
	    PoiStatusMessage status = match.position;
	    if (status == null) {
	      status = PoiStatusMessage.DEFAULT_INSTANCE;
	    }
	    SearchRequest searchRequest = status.location;
	    if (searchRequest == null) {
	      searchRequest = SearchRequest.DEFAULT_INSTANCE;
	    }
	    // Bit 512 of the search request flags marks rankBy as present; when it is clear, or rankBy
	    // has no EntityType, the default type is returned.
	    boolean hasEntityType = (searchRequest.flags & 512) != 0;
	    if (hasEntityType) {
	      SearchRequest.EntityType res =
	          SearchRequest.EntityType.forNumber(searchRequest.rankBy);
	      return res == null ? SearchRequest.EntityType.ENTITY_TYPE_DEFAULT : res;
	    }
	    return SearchRequest.EntityType.ENTITY_TYPE_DEFAULT;
	  }

	  /**
	   * Returns a label for a given charging station {@code match}: a fixed string for the first
	   * three entity types, otherwise its place name, search text or name, else a default string.
	   */
	  public static String getLocationLabel(Context context, ChargingStationMatch match) {
	    az.a(match);

	    // Ordinals 0 to 2 each map to a fixed string from context; any other ordinal leaves the
	    // switch and falls through to the name lookup below.
	    switch (getEntityType(match).ordinal()) {
	      case 0:
	        return context.getString(StringIds.ENTITY_LOCATION);
	      case 1:
	        return context.getString(R$string.HOME_LOCATION);
	      case 2:
	        return context.getString(R$string.WORK_LOCATION);
	      default:
	    }

	    PoiStatusMessage status = match.position;
	    if (status == null) {
	      status = PoiStatusMessage.DEFAULT_INSTANCE;
	    }
	    // Bit 2 of the status flags selects the urlname branch; that branch never looks at search
	    // text or match.name, even when urlname has no names.
	    boolean hasPed = (status.flags & 2) != 0;
	    if (hasPed) {
	      PlaceName urlname = status.urlname;
	      if (urlname == null) {
	        urlname = PlaceName.DEFAULT_INSTANCE;
	      }
	      // When bit 1 of urlname is set its displayName is returned as is, even if empty;
	      // otherwise the first entry of names is returned, if there is one.
	      boolean hasPlaceName = (urlname.bitField0 & 1) != 0;
	      if (hasPlaceName) {
	        return urlname.displayName;
	      } else if (urlname.names.size() > 0) {
	        return urlname.names.get(0);
	      }
	    } else {
	      SearchRequest local = status.location;
	      if (local == null) {
	        local = SearchRequest.DEFAULT_INSTANCE;
	      }
	      // Search text is used only when bit 1 of its flags is set and the text is non-empty;
	      // otherwise match.name is used under bit 8, with the same non-empty rule.
	      if ((local.flags & 1) != 0 && !local.text.isEmpty()) {
	        SearchRequest local2 = status.location;
	        if (local2 == null) {
	          local2 = SearchRequest.DEFAULT_INSTANCE;
	        }
	        return local2.text;
	      } else if ((match.flags & 8) != 0 && !match.name.isEmpty()) {
	        return match.name;
	      }
	    }

	    return context.getString(StringIds.UNNAMED_LOCATION);
	  }

}
