/*
 * Immutable name-and-type texture key whose constructor rejects null for either field. equals
 * accepts any TextureKey and compares through getName and getType, so a key of another subclass
 * with the same values counts as equal, and hashCode mixes the two field hashes with multiplier
 * 1000003 so equal keys hash alike.
 */
package render.stroke;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.d;

/** Default implementation of {@link TextureKey}. */
public final class DefaultTextureKey extends TextureKey {

  public final String name;
  public final d type;

  public DefaultTextureKey(
      String name,
      d type) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public final d getType() {
    return type;
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TextureKey) {
      TextureKey that = (TextureKey) o;
      return this.name.equals(that.getName())
          && this.type.equals(that.getType());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "TextureKey{"
        + "name=" + name + ", "
        + "type=" + type
        + "}";
  }
}
