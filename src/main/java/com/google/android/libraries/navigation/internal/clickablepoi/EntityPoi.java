/*
 * Holds a point of interest backed by an entity (wb.c_2) and named by entity.q().
 * ClickablePoi.create builds one directly; fromEntityProto builds one from a routing proto.
 * fromEntityProto skips protos whose details list is empty and places the poi at the point
 * location.d gives for 0.5f.
 */
package com.google.android.libraries.navigation.internal.clickablepoi;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.routing2.aw;
import com.google.android.libraries.navigation.internal.routing2.n_2;

/** A point of interest for an entity. */
public final class EntityPoi extends PoiBase {

  public final com.google.android.libraries.navigation.internal.wb.c_2 entity;

  public EntityPoi(z_2 loc, com.google.android.libraries.navigation.internal.wb.c_2 entity,
                   com.google.android.libraries.navigation.internal.ms.d features) {
    super(entity.q(), loc, features);
    this.entity = entity;
  }

  /** Returns null when the proto's details have no entries. */
  public static EntityPoi fromEntityProto(
      aw proto, ac.e location, at<com.google.android.libraries.navigation.internal.ms.d> features) {
    n_2 details = proto.w;
    // A null w counts as the default n_2.a, so a proto without details also returns null.
    if ((details == null ? n_2.a : details).e.size() == 0) {
      return null;
    }
    z_2 midpoint = new z_2();
    // location.d writes its result for 0.5f into midpoint, which becomes the poi's location.
    location.d(0.5f, midpoint);
    return new EntityPoi(midpoint, com.google.android.libraries.navigation.internal.wb.c_2.a(proto), features.b());
  }

}
