/*
 * Groups a MatrixSet and a FrameTimer, each created fresh by the no-argument constructor.
 */
package app.render;

import matrix.MatrixSet;
import timing.FrameTimer;

public final class FrameResources {
  public final MatrixSet matrices;
  public final FrameTimer timing;
  public FrameResources() {
      this.matrices = new MatrixSet();
      this.timing = new FrameTimer();
  }
}
