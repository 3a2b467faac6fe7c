/*
 * Abstract texture key with a name and a type of d; EMPTY is a shared DefaultTextureKey with an
 * empty name and d.NO_WRAP.
 */
package render.stroke;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.d;

/** Key for identifying textures. */
public abstract class TextureKey {
  public static final DefaultTextureKey EMPTY =
      new DefaultTextureKey("", d.NO_WRAP);

  public abstract d getType();

  public abstract String getName();
}
