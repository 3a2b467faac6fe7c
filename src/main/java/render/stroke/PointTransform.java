package render.stroke;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.camera2.w_2;

/** Transforms a point. */
public interface PointTransform {
  /** Transforms the given point, storing the result in "out". */
  void apply(w_2 mapModel,
      z_2 point, float lineScale, float[] out);
}
