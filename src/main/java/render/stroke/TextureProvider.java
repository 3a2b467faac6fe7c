package render.stroke;

import app.render.Texture;

/** Provides textures for {@link TextureKey}s. */
public interface TextureProvider {
  /**
   * Keys are compared by name and type, not by identity.
   */
  Texture loadTexture(TextureKey key);
}
