/*
 * Pool subclass whose c() override creates a new StrokeSink; StrokeSink.POOL is an instance locked
 * in obtain and release.
 */
package render.stroke;

import com.google.android.libraries.navigation.internal.ja.o_2;

public final class VertexBuilderPool extends o_2 {

  public VertexBuilderPool() {
    super(3, "VertexBuilders");
  }

  @Override
  public final Object c() {
    return new StrokeSink();
  }
}
