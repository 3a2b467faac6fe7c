package com.google.android.libraries.navigation.internal.lc;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.components.ComponentRegistry;
import com.google.android.libraries.navigation.internal.geometry3.FloatRect;

/** A class that provides a PictureDrawable from a Picture. */
public final class PictureDrawableProvider {
  private final Resources resources;
  private final PictureLoader pictureLoader;
  private final PictureDrawableFactory drawableFactory;

  public PictureDrawableProvider(
      Application application,
      PictureLoader pictureLoader,
      PictureDrawableFactory drawableFactory)
  {
    resources = application.getResources();
    this.pictureLoader = pictureLoader;
    this.drawableFactory = drawableFactory;
  }

  /**
   * Creates a {@link Drawable} from a Picture and a SvgOptionsSpec.
   *
   * @param picture the Picture to be displayed
   * @param svgOptions options about how to render the SVG
   * @return a drawable containing the picture
   */
  public Drawable createDrawable(Picture picture, SvgOptionsSpec svgOptions) {
    Bitmap.Config bitmapConfig;
    if (svgOptions.isAlphaMask()) {
      // ALPHA_8 stores only an alpha channel, for pictures used as masks.
      bitmapConfig = Bitmap.Config.ALPHA_8;
    } else {
      bitmapConfig = Bitmap.Config.ARGB_8888;
    }

    // Reported later through PictureDrawable.getOpacity.
    int opacity = (svgOptions.isOpaque() ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT);
    Integer width = svgOptions.getWidth();
    Integer height = svgOptions.getHeight();
    // Both null: picture size times density, e.g. 24x24 at density 2.0 gives 48x48. Only height 30
    // on a 20x10 picture gives width 60; only width 30 gives height 15. Both set: used as is, even
    // if the aspect ratio changes.
    if (width == null) {
      if (height == null) {
        float scale = resources.getDisplayMetrics().density;
        width = Math.round(picture.getWidth() * scale);
        height = Math.round(picture.getHeight() * scale);
      } else {
        width = Math.round((float) height * picture.getWidth() / picture.getHeight());
      }
    } else if (height == null) {
      height = Math.round((float) width * picture.getHeight() / picture.getWidth());
    }

    // Extract the draw bounds from svgOptions. Interpret nulls as default values.
    FloatRect drawBounds =
        svgOptions.getDrawBounds() == null
            ? FloatRect.ofSize(0, 0, width, height)
            : svgOptions.getDrawBounds();
    return drawableFactory.createDrawable(picture, drawBounds, width, height, bitmapConfig, opacity);
  }

  /**
   * Creates a {@link Drawable} from the input resource ID and a SvgOptionsSpec.
   *
   * @param resources the set of resources to be used to load the Picture
   * @param resourceId the id of the resource to load the Picture from
   * @param svgOptions options about how to render the SVG
   * @return a drawable of the loaded Picture
   */
  public Drawable createDrawableFromResource(
      Resources resources, int resourceId, SvgOptionsSpec svgOptions) {
    Picture picture = pictureLoader.loadPicture(resources, resourceId);
    return createDrawable(picture, svgOptions);
  }

  /**
   * Creates a {@link Drawable} from a resource ID and a SvgOptionsSpec, using the application
   * resources.
   *
   * @param resId the id of the resource to load the Picture from
   * @param svgOptions options about how to render the SVG
   * @return a drawable of the loaded Picture
   */
  @Deprecated
  public Drawable createDrawableFromResId(int resId, SvgOptionsSpec svgOptions) {
    // Uses the application Resources captured in the constructor.
    return createDrawableFromResource(resources, resId, svgOptions);
  }

  /** Returns an instance of PictureDrawableProvider. */
  @Deprecated
  public static PictureDrawableProvider getInstance() {
    return ComponentRegistry.getComponent(PictureDrawableModule.class).pictureDrawableProvider();
  }
}
