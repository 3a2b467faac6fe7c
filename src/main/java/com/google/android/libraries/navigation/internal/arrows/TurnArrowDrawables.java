package com.google.android.libraries.navigation.internal.arrows;

import android.content.res.Resources;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.geometry.Content;
import com.google.android.libraries.navigation.internal.pictures.Feature2;
import com.google.android.libraries.navigation.internal.pictures.PictureRenderOptions;
import com.google.android.libraries.navigation.internal.pictures.PictureRenderer;
import com.google.android.libraries.navigation.internal.guidanceres.NavRaw;

import java.util.EnumMap;

/** Creates and caches the drawables used for lane turn arrows. */
public class TurnArrowDrawables {

  /**
   * Contains the colors and the desired size of an arrow.
   */
  public static final class ArrowColors {

    /** The primary color of the arrow. */
    public final int primaryColor;

    /** The secondary color of the arrow. */
    public final int secondaryColor;

    /** The tertiary color of the arrow. */
    public final int tertiaryColor;

    /** The desired width of the arrow. */
    public final int width;

    /** The desired height of the arrow. */
    public final int height;

    /**
     * Plain value holder; colors are packed color ints and width and height are in pixels.
     */
    public ArrowColors(int primary, int secondary, int tertiary, int width, int height) {
      this.primaryColor = primary;
      this.secondaryColor = secondary;
      this.tertiaryColor = tertiary;
      this.width = width;
      this.height = height;
    }

    /**
     * Resolves three color resource ids with Resources.getColor, which throws if an id is missing.
     */
    public static ArrowColors fromResources(
        Resources r, int primaryResId, int secondaryResId, int tertiaryResId, int width, int height) {
      int primaryColor = r.getColor(primaryResId);
      int secondaryColor = r.getColor(secondaryResId);
      int tertiaryColor = r.getColor(tertiaryResId);
      return new ArrowColors(primaryColor, secondaryColor, tertiaryColor, width, height);
    }
  }

  /**
   * Groups color variants for arrows. The mirrored variants are not set by the public constructor.
   */
  public static class ArrowVariants {
    private final ArrowColors straightLeft;
    private final ArrowColors straightRight;
    private final ArrowColors turnLeft;
    private final ArrowColors turnRight;
    private final ArrowColors mirroredLeft;
    private final ArrowColors mirroredRight;
    private final ArrowColors mirroredTurnLeft;
    private final ArrowColors mirroredTurnRight;
    /** The size of these variants. */
    public final int size;

    public ArrowVariants(
        ArrowColors straightLeft,
        ArrowColors straightRight,
        ArrowColors turnLeft,
        ArrowColors turnRight,
        int size) {
      // The mirrored slots are left null on this path.
      this(straightLeft, straightRight, turnLeft, turnRight, null, null, null, null, size);
    }

    private ArrowVariants(
        ArrowColors straightLeft,
        ArrowColors straightRight,
        ArrowColors turnLeft,
        ArrowColors turnRight,
        ArrowColors mirroredLeft,
        ArrowColors mirroredRight,
        ArrowColors mirroredTurnLeft,
        ArrowColors mirroredTurnRight,
        int size) {
      this.straightLeft = straightLeft;
      this.straightRight = straightRight;
      this.turnLeft = turnLeft;
      this.turnRight = turnRight;
      this.mirroredLeft = mirroredLeft;
      this.mirroredRight = mirroredRight;
      this.mirroredTurnLeft = mirroredTurnLeft;
      this.mirroredTurnRight = mirroredTurnRight;
      this.size = size;
    }

    public final ArrowColors getStandardVariant(boolean right, boolean straight) {
      if (right) {
        if (straight) {
          return straightRight;
        } else {
          return turnRight;
        }
      }
      if (straight) {
        return straightLeft;
      } else {
        return turnLeft;
      }
    }

    /**
     * On variants built with the public constructor this always returns null.
     */
    public final ArrowColors getMirroredVariant(boolean right, boolean straight) {
      if (right) {
        if (straight) {
          return mirroredRight;
        } else {
          return mirroredTurnRight;
        }
      }
      if (straight) {
        return mirroredLeft;
      } else {
        return mirroredTurnLeft;
      }
    }
  }

  /**
   * Different arrow drawable key used for caching the drawables in a {@link TurnArrowDrawables}
   * instance.
   */
  public enum ArrowShape {
    /** Arrow pointing straight ahead. */
    STRAIGHT(NavRaw.daLaneStraight, NavRaw.laneStraight, 0.5f, 0.5f),
    /**
     * Enum constants pair a default picture and padding ratio with an alternate one; the third
     * argument is the default ratio and the fourth the alternate.
     */
    STRAIGHT_TALL(NavRaw.daLaneStraightTall, NavRaw.laneStraightTall, 0.5f, 0.5f),
    /** Arrow with a slight turn. */
    SLIGHT(NavRaw.daLaneSlight, NavRaw.laneSlight, 0.19398242f, 0.25f),
    SLIGHT_TALL(NavRaw.daLaneSlightTall, NavRaw.laneSlightTall, 0.19398242f, 0.25f),
    /** Arrow with a normal turn. */
    NORMAL(NavRaw.daLaneNormal, NavRaw.laneNormal, 0.13906863f, 0.25f),
    NORMAL_SHORT(NavRaw.daLaneNormalShort, NavRaw.laneNormalShortPlain, 0.16216215f, 0.25f),
    /** Arrow with a sharp turn. */
    SHARP(NavRaw.daLaneSharp, NavRaw.laneSharp, 0.17234106f, 0.25f),
    SHARP_SHORT(NavRaw.daLaneSharpShort, NavRaw.laneSharpShort, 0.18305323f, 0.375f),
    /** Arrow with a U-turn. */
    UTURN(NavRaw.daLaneUturn, NavRaw.laneUturn, 0.13980909f, 0.25f),
    UTURN_SHORT(NavRaw.daLaneUturnShort, NavRaw.laneUturnShort, 0.1729085f, 0.375f),
    /** Arrow lane stub. */
    STUB(NavRaw.daLaneStub, NavRaw.laneStub, 0.5f, 0.5f),
    DOTS(NavRaw.daLaneDots, NavRaw.laneDots, 0.5f, 0.5f);

    private final int altResId;
    private final float altRatio;

    private final int defaultResId;
    private final float defaultRatio;

    ArrowShape(int defaultResId, int altResId, float defaultRatio, float altRatio) {
      this.defaultResId = defaultResId;
      this.altResId = altResId;
      this.defaultRatio = defaultRatio;
      this.altRatio = altRatio;
    }

    /**
     * The ratio is the share of the drawable width treated as horizontal padding, e.g. 0.25 of a
     * 40 px picture gives 10 px.
     */
    public final float getRatio(boolean useAlt) {
      return useAlt ? this.altRatio : this.defaultRatio;
    }

    public final int getResId(boolean useAlt) {
      return useAlt ? this.altResId : this.defaultResId;
    }
  }

  /** Cache for the different type of drawables. */
  private final EnumMap<ArrowShape, ArrowDrawable> cache =
      new EnumMap<ArrowShape, ArrowDrawable>(ArrowShape.class);

  /** Loader used to load pictures from resources. */
  private final Feature2 pictureLoader;

  public final PictureRenderer renderer;
  /** Scale applied to the picture dimensions, derived from the requested size. */
  private final float scale;
  private final int strokeColor;
  private final int outlineColor;
  private final boolean mirrored;

  /**
   * Constructs a new factory for lane arrow drawables.
   *
   * @param pictureLoader picture loader
   * @param renderer renderer for rendering pictures into drawables
   * @param size desired size, in pixels
   * @param strokeColor the width used when rendering the tick icon
   * @param strokeSpace the height used when rendering the tick icon
   * @param mirrored whether the alternate arrow pictures and ratios are used
   */
  public TurnArrowDrawables(
      Feature2 pictureLoader,
      PictureRenderer renderer,
      int size,
      int strokeColor,
      int strokeSpace,
      boolean mirrored) {
    this.pictureLoader = pictureLoader;
    this.renderer = renderer;
    this.strokeColor = strokeColor;
    this.outlineColor = strokeSpace;
    // Pictures are authored on a 110-unit base, so a size of 55 px gives a scale of 0.5.
    this.scale = size / 110f;
    this.mirrored = mirrored;
  }

  /**
   * Creates the internal drawable for the specified arrow.
   *
   * @param res resources to load the picture from
   * @param arrowShape arrow shape to be rendered on the drawable
   * @return Drawable with the preset size
   */
  private ArrowDrawable createArrow(Resources res, ArrowShape arrowShape) {
    // The mirrored flag picks both the picture and the ratio, so the two always come from the same
    // enum column.
    final Picture picture = pictureLoader.loadPicture(res, arrowShape.getResId(mirrored));

    float drawableWidth = picture.getWidth() * scale;
    float drawableHeight = picture.getHeight() * scale;

    // The padding is rounded up to whole pixels, and the fraction added by rounding shifts the
    // picture right. For example, a padding of 10.3 gives an offset of 11 and a shift of 0.7.
    float horizontalPadding = drawableWidth * arrowShape.getRatio(mirrored);
    int paddingWidth = (int) Math.ceil(horizontalPadding);
    float horizontalExcessPadding = paddingWidth - horizontalPadding;
    // Width is widened by the shift so the shifted picture still fits. For example, a drawable
    // width of 40.0 with a shift of 0.7 gives ceil(40.7) = 41.
    int width = (int) Math.ceil(drawableWidth + horizontalExcessPadding);
    // Rounding height up leaves extra space at the top, because the picture is bottom-aligned
    // below.
    int height = (int) Math.ceil(drawableHeight);

    // Starting at (horizontalExcessPadding, height - drawableHeight) we render the picture
    // at the scaled width and height.
    Content arrowBounds = Content.create(
        horizontalExcessPadding, height - drawableHeight, drawableWidth, drawableHeight);

    return new PictureArrowDrawable(this, picture, width, height, arrowBounds, paddingWidth);
  }

  /**
   * The tick picture is loaded again and rendered each time; only the renderer's cacheable option
   * can reuse the result.
   */
  public final Drawable getIcon(Resources res) {
    Picture picture = pictureLoader.loadPicture(res, NavRaw.daLaneguidanceTick);
    return renderer.render(picture, PictureRenderOptions.builder().setCacheable(true)
                .setWidth(strokeColor)
            .setHeight(outlineColor)
            .build());
  }

  /**
   * Returns the arrow drawable for the specified arrow shape, creating and caching it on first
   * use.
   *
   * @param res resources to load the picture from
   * @param arrowShape arrow shape to be rendered on the drawable
   * @return Drawable with the preset size
   */
  public final ArrowDrawable getArrow(Resources res, ArrowShape arrowShape) {
    // The cache is keyed by shape only, so the Resources passed on later calls is ignored once an
    // entry exists. The EnumMap is not synchronized, so this must be called from a single thread.
    ArrowDrawable drawable = cache.get(arrowShape);
    if (drawable == null) {
      drawable = createArrow(res, arrowShape);
      cache.put(arrowShape, drawable);
    }
    return drawable;
  }
}
