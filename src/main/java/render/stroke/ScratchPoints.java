package render.stroke;

import com.google.android.libraries.geo.mapcore.api.model.z_2;

/** Scratch points we can reuse to avoid object allocation. */
public final class ScratchPoints {
  /**
   * Contents are overwritten by every transformPoint call.
   */
  public final z_2 firstScratch = new z_2();
  public final z_2 secondScratch = new z_2();
}
