package com.google.android.libraries.navigation.internal.arrows;

import android.graphics.Picture;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.geometry.Content;
import com.google.android.libraries.navigation.internal.pictures.PictureRenderOptions;

/** Implements an Arrow Drawable based on a picture. */
final class PictureArrowDrawable implements ArrowDrawable {
  // The picture rendered by this drawable.
  private final Picture picture;

  // Sets the actual content position and bounds.
  private final Content bounds;

  // The parent arrow drawables that holds the renderer.
  private final TurnArrowDrawables owner;

  // Rendered width in pixels.
  private final int width;

  // Rendered height in pixels.
  private final int height;

  // Horizontal padding of the arrow in pixels.
  private final int offset;

  /**
   * The whole-pixel horizontal padding computed by createArrow, which lets arrows with different
   * shapes line up.
   */
  @Override
  public final int getOffset() {
    return offset;
  }

  /**
   * Constructs a drawable rendered from the given picture. This should only be created by {@link
   * TurnArrowDrawables}.
   *
   * @param picture picture
   * @param width rendered width
   * @param height rendered height
   * @param offset horizontal padding of the arrow in this drawable
   */
  PictureArrowDrawable(
      TurnArrowDrawables owner,
      Picture picture,
      int width,
      int height,
      Content bounds,
      int offset) {
    // Keeps the owner instead of a renderer so it always renders with the owner's current renderer
    // field.
    this.owner = owner;
    this.picture = picture;
    this.width = width;
    this.height = height;
    this.bounds = bounds;
    this.offset = offset;
  }

  /** Gets the rendered drawable that should be used. */
  @Override
  public Drawable getDrawable() {
    // Every call asks the renderer again; any reuse depends on the cacheable option.
    return owner.renderer.render(picture, PictureRenderOptions.builder().setCacheable(true)
                .setWidth(width)
            .setHeight(height)
            .setBounds(bounds)
            .build());
  }
}
