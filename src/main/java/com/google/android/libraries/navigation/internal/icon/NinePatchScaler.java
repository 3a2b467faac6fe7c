package com.google.android.libraries.navigation.internal.icon;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.util.IntListBuilder;

/**
 * Class that takes an extended 9p bitmap and draws it at an arbitrary scale.
 *
 * <p>The bitmap must follow the android 9 patch image layout: the top and left guides mark the
 * stretch regions and the bottom and right guides mark the content area. Stretch regions are evenly
 * distributed over the final scaled bitmap. When the target width or height exceeds the content
 * width or height, the scaled size is quantized to a 4 pixel granularity; otherwise that axis is not
 * scaled.
 */
public final class NinePatchScaler {

  // The quantization unit, in pixels, for scaled sizes.
  private final int unitSize;

  // ARGB pixel data for the original file.
  private final int[] pixels;

  // The total width of the bitmap, including the guide pixels.
  private final int width;
  // The total height of the bitmap, including the guide pixels.
  private final int height;

  // Alternating fixed and stretch run lengths along the top guide row.
  private final int[] columnSegments;
  // Alternating fixed and stretch run lengths along the left guide column.
  private final int[] rowSegments;

  // The number of stretch pixels horizontally and vertically.
  private int stretchWidth;
  private int stretchHeight;
  // The number of fixed pixels horizontally and vertically.
  private int fixedWidth;
  private int fixedHeight;

  // The x position of the first content column
  private int contentLeft = -1;
  // The y position of the first content row
  private int contentTop = -1;
  // The number of content columns in the whole image
  private int contentWidthPixels;
  // The number of content rows in the whole image
  private int contentHeightPixels;

  private static float computeScale(int targetSize, int stretch, int fixed, int contentSize,
      int size) {
    if (contentSize >= targetSize) {
      return 1;
    }
    // Grow the stretch segments by the pixels missing from the content size.
    float stretchSize = targetSize - contentSize + stretch;
    float stretchScale = stretchSize / stretch;
    float scaledStretch = stretchScale * stretch;
    // Total size of the scaled stretch segments plus the fixed segments.
    float fixedSize = scaledStretch + fixed;
    // Round the total size up to a multiple of the unit size.
    float quantizedSize = size * ((float) Math.ceil(fixedSize / size));
    // Take the fixed segments back out and express the rest as a scale of the stretch segments.
    float finalWidth = quantizedSize - fixed;
    return finalWidth / stretch;
  }

  private static float[] buildSegmentTable(int[] segments, float scale) {
    float[] table = new float[(segments.length + 1) * 2];
    table[0] = 0;
    table[1] = 1;
    for (int i = 0; i < segments.length; ++i) {
      int index = i * 2;
      // The offset of the segment starts with the fixed size and then
      // alternates between fixed and stretch if applied from left to right.
      table[index + 2] = table[index];
      table[index + 3] = table[index + 1];
      float segSize = segments[i];
      if ((i & 1) == 0) {
        table[index + 2] += segSize;
      } else {
        table[index + 2] += segSize * scale;
      }
      table[index + 3] += segSize;
    }

    return table;
  }

  private static float interpolateSegment(float[] table, float xOrY) {
    // Clamp inputs that lie outside the table.
    if (xOrY <= table[0]) {
      return table[1];
    }
    if (xOrY >= table[table.length - 2]) {
      return table[table.length - 1];
    }

    for (int i = 0; i < table.length - 2; i += 2) {
      float start = table[i];
      float startOutput = table[i + 1];
      float end = table[i + 2];
      float endOutput = table[i + 3];
      if (xOrY >= start && xOrY <= end) {
        float scale = (xOrY - start) / (end - start);
        return (endOutput - startOutput) * scale + startOutput;
      }
    }

    // This should not happen, we should always exit in the loop.
    return table[table.length - 1];
  }

  public Rect getContentPadding(int targetWidth, int targetHeight) {
    float horizontalScale = computeScaleX(targetWidth);
    float verticalScale = computeScaleY(targetHeight);

    // Find the size of the result image, accounting for content padding.
    int scaledImageWidth = scaledWidth(horizontalScale);
    int scaledImageHeight = scaledHeight(verticalScale);
    int scaledContentWidth = Math.max(contentWidthPixels, targetWidth);
    int scaledContentHeight = Math.max(contentHeightPixels, targetHeight);

    // The padding is the remaining pixels.
    int paddingRight = scaledImageWidth - contentLeft - scaledContentWidth;
    int paddingBottom = scaledImageHeight - contentTop - scaledContentHeight;

    // The content rectangle inside the scaled image.
    return new Rect(contentLeft, contentTop, scaledImageWidth - paddingRight,
        scaledImageHeight - paddingBottom);
  }

  private int scaledWidth(float horizontalScale) {
    return Math.round((horizontalScale * stretchWidth) + fixedWidth);
  }

  private int scaledHeight(float verticalScale) {
    return Math.round((verticalScale * stretchHeight) + fixedHeight);
  }

  private float computeScaleX(int targetWidth) {
    return computeScale(targetWidth, stretchWidth, fixedWidth, contentWidthPixels, unitSize);
  }

  private float computeScaleY(int targetHeight) {
    return computeScale(targetHeight, stretchHeight, fixedHeight, contentHeightPixels, unitSize);
  }

  private int[] sampleScaledPixels(int targetWidth, int targetHeight) {
    float horizontalScale = computeScaleX(targetWidth);
    float verticalScale = computeScaleY(targetHeight);
    int scaledImageWidth = scaledWidth(horizontalScale);
    int scaledImageHeight = scaledHeight(verticalScale);
    float[] horizontalTable = buildSegmentTable(columnSegments, horizontalScale);
    float[] verticalTable = buildSegmentTable(rowSegments, verticalScale);
    // Output bitmap, where the scaled pixels should be written to.
    int[] outputPixels = new int[scaledImageWidth * scaledImageHeight];
    for (int dstY = 0; dstY < scaledImageHeight; ++dstY) {
      for (int dstX = 0; dstX < scaledImageWidth; ++dstX) {
        // Compute the source index, sampling at the center of each output pixel.
        float xOrY = dstX + 0.5f;
        float srcX = interpolateSegment(horizontalTable, xOrY);
        xOrY = dstY + 0.5f;
        float srcY = interpolateSegment(verticalTable, xOrY);
        int srcIndex = ((int) srcX) + ((int) srcY) * this.width;
        // Write the pixel directly.
        int dstIndex = dstX + dstY * scaledImageWidth;
        outputPixels[dstIndex] = pixels[srcIndex];
      }
    }
    return outputPixels;
  }

  /**
   * Render this ninepatch at the specified size.
   *
   * @param targetWidth the width, in pixels, of the desired final image, or -1 to indicate that
   *     the image should be of natural width.
   * @param targetHeight the height, in pixels, of the desired final image, or -1 to indicate that
   *     the image should be of natural height.
   * @return The rendered 9-patch.
   */
  public Bitmap render(int targetWidth, int targetHeight) {
    float horizontalScale = computeScaleX(targetWidth);
    float verticalScale = computeScaleY(targetHeight);

    if (horizontalScale == 1 && verticalScale == 1) {
      // Short-circuit the no scaling case by immediately returning the inner bitmap from the
      // original scaled at 1x1 zoom.
      Bitmap dupe = Bitmap.createBitmap(innerWidth, innerHeight, Bitmap.Config.ARGB_8888);
      dupe.setPixels(pixels, width + 1, width, 0, 0, innerWidth, innerHeight);
      return dupe;
    }
    int scaledImageWidth = scaledWidth(horizontalScale);
    int scaledImageHeight = scaledHeight(verticalScale);
    // Make the output bitmap.
    Bitmap image =
        Bitmap.createBitmap(scaledImageWidth, scaledImageHeight, Bitmap.Config.ARGB_8888);
    image.setPixels(
        sampleScaledPixels(targetWidth, targetHeight),
        0, // offset, the pixels start at index 0 (zero)
        scaledImageWidth, // stride, the array contains this many pixels per scanline.
        0, // dstX, start drawing at x=0
        0, // dstY, start drawing at y=0
        scaledImageWidth, // width, the array is scaledImageWidth wide
        scaledImageHeight); // height, the array is scaledImageHeight tall.
    return image;
  }

  /**
   * The raw width of the inner ninepatch in pixels.
   */
  public final int innerWidth;
  /**
   * The raw height of the inner ninepatch in pixels.
   */
  public final int innerHeight;

  public NinePatchScaler(Bitmap bitmap, int unitSize) {
    az.b(bitmap.getHeight() > 0 && ((bitmap.getHeight() - 2) % 4) == 0);
    az.b(bitmap.getWidth() > 0 && ((bitmap.getWidth() - 2) % 4) == 0);
    // The unit size is always 4 pixels; the parameter is not used.
    this.unitSize = 4;
    this.width = bitmap.getWidth();
    this.height = bitmap.getHeight();
    this.pixels = new int[width * height];
    this.innerWidth = width - 2;
    this.innerHeight = height - 2;
    bitmap.getPixels(
        pixels,
        0, // offset, we need to write all the pixels starting at position 0.
        width, // stride, we want to write line breaks at each width pixels.
        0, // dstX, we want to write starting at pixel 0 horizontally
        0, // dstY, we want to write starting at pixel 0 vertically.
        width, // width, we want to write a rectangle that is equal to the width.
        height); // height, we want to write a rectangle that is equal to the height.

    IntListBuilder segmentBuilder = new IntListBuilder();
    // Detect column stretches.
    int size = 0;
    boolean previousIsStretch = false;
    for (int x = 1; x < width - 1; ++x) {
      boolean isStretch = (pixels[x]) == Color.BLACK;
      boolean rightPixel = (pixels[(height - 1) * width + x]) == Color.BLACK;
      if (isStretch != previousIsStretch) {
        previousIsStretch = isStretch;
        segmentBuilder.add(size);
        size = 0;
      }
      ++size;
      if (isStretch) {
        ++stretchWidth;
      } else {
        ++fixedWidth;
      }
      if (rightPixel) {
        if (contentLeft == -1) {
          contentLeft = x - 1;
        }
        ++contentWidthPixels;
      }
    }

    // Add one last segment for the suffix.
    segmentBuilder.add(size);
    columnSegments = segmentBuilder.build();
    segmentBuilder.count = 0;

    // Detect row stretches.
    size = 0;
    previousIsStretch = false;
    for (int y = 1; y < height - 1; ++y) {
      boolean isStretch = (pixels[y * width]) == Color.BLACK;
      boolean bottomPixel = (pixels[(y * width) + width - 1]) == Color.BLACK;
      if (isStretch != previousIsStretch) {
        previousIsStretch = isStretch;
        segmentBuilder.add(size);
        size = 0;
      }
      ++size;
      if (isStretch) {
        ++stretchHeight;
      } else {
        ++fixedHeight;
      }
      if (bottomPixel) {
        if (contentTop == -1) {
          contentTop = y - 1;
        }
        ++contentHeightPixels;
      }
    }

    // Add one last segment for the suffix.
    segmentBuilder.add(size);
    rowSegments = segmentBuilder.build();
  }
}
