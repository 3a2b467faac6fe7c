/*
 * Fills out[0..3] for a point relative to mapModel, using two reused scratch points from
 * SCRATCH_POOL for intermediates instead of allocating. The flags and sourceOrigin add optional
 * steps between combining the point with mapModel's value and scaling; the first three outputs are
 * the intermediate's u0, v0 and w0, the fourth is modelScale, all multiplied by mapModel.i(), so
 * out needs at least four slots.
 */
package render.stroke;

import app.util.ScratchThreadLocal;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.camera2.w_2;

/** Utility class for transforming {@link z_2} points with a {@link w_2}. */
public final class GeometryTransformer {

  public static final ScratchThreadLocal SCRATCH_POOL = new ScratchThreadLocal(2);

  public static void transformPoint(w_2 mapModel,
      z_2 point, z_2 sourceOrigin, float modelScale, boolean worldSpaceCoords,
      boolean adjustWCoord,
      float[] out) {
    z_2 p = ((ScratchPoints) SCRATCH_POOL.get()).firstScratch;
    z_2 pointInRefSpace = ((ScratchPoints) SCRATCH_POOL.get()).secondScratch;

    mapModel.a(p);
    z_2.T(point, p, pointInRefSpace);
    if (adjustWCoord) {
      // For example p.u0 = 5 with an intermediate u0 of 100 picks +2^30, while a non-positive p.u0
      // picks -2^30.
      boolean pIsEast = p.u0 > 0 && pointInRefSpace.u0 < 1 << 28;
      z_2.O(pointInRefSpace,
          new z_2(pIsEast ? 1 << 30 : -(1 << 30), 0), pointInRefSpace);
    }

    if (worldSpaceCoords) {
      pointInRefSpace.l0(pointInRefSpace);
    }

    if (sourceOrigin != null) {
      z_2.O(pointInRefSpace, sourceOrigin, pointInRefSpace);
    }

    float scale = mapModel.i();
    out[0] = pointInRefSpace.u0 * scale;
    out[1] = pointInRefSpace.v0 * scale;
    out[2] = pointInRefSpace.w0 * scale;
    out[3] = modelScale * scale;
  }
}
