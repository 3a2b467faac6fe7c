package com.google.android.libraries.navigation.internal.if_;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.bitmaps.IconBitmapUtils;

import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.util.o_2;
import com.google.android.libraries.navigation.internal.re.n_2;
import com.google.android.libraries.navigation.internal.style2.aa_2;
import com.google.android.libraries.navigation.internal.style2.aq;
import com.google.android.libraries.navigation.internal.icon.c_2;
import com.google.android.libraries.navigation.internal.icon.f_2;

import java.util.List;

/** Rasterizes icon layers on the CPU, stretching nine-patch layers and drawing the icon text. */
public class a_2 implements c_2 {
  private static final d a = d.a(
      "com/google/android/libraries/navigation/internal/if/a");

  /**
   * Returned by a(String) when the client has no bytes, so callers never receive null; the array
   * is shared by all calls.
   */
  private static final byte[] b = new byte[0];

  @Override
  public Bitmap a(
      f_2 iconRequest, Bitmap[] resultPixels, Rect outContentPadding) {
    // Try to load the necessary resources.
    Bitmap[] pixels = new Bitmap[iconRequest.f().size()];
    // pixels is indexed like the rule list, and when resultPixels is given it must be at least
    // that long; a slot left null is skipped during rendering.
    for (int i = 0; i < iconRequest.f().size(); ++i) {
      aa_2 rule = (aa_2) iconRequest.f().get(i);

      // Use cached pixels if we have them.
      if (resultPixels == null || resultPixels[i] == null) {
        String fileName = rule.e();
        byte[] bitmapBytes = rule.f();

        if ((ax.d(fileName)) && (bitmapBytes == null || bitmapBytes.length == 0)) {
          // Without a file name or bytes this layer can't be loaded, so it is skipped.
          continue;
        }

        // Fall back to the client's bytes if the layer has none of its own.
        if (bitmapBytes == null || bitmapBytes.length == 0) {
          bitmapBytes = d_3.e();
        }
        // A layer with a file name but no bytes from either source, or bytes that fail to decode,
        // fails the whole icon with null instead of being skipped.
        if (bitmapBytes == null || bitmapBytes.length == 0) {
          return null;
        }
        Bitmap decodedBitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
        if (decodedBitmap == null) {
          return null;
        }
        pixels[i] = decodedBitmap;
      } else {
        pixels[i] = resultPixels[i];
      }
    }

    // Render the icon layers and composite them together.
    Bitmap result = null;
    // Read once so that measuring and drawing the text use the same typeface.
    boolean useMediumText =
        this.c.supplier.a().c().t();
    Rect outPadding = new Rect(); // Output value: "outContentPadding" argument.
    List rules = iconRequest.f();
    for (int i = 0; i < pixels.length; i++) {
      if (pixels[i] == null) {
        continue;
      }

      // Step 1: Stretch the icon bitmap to the size that is needed for the text.
      Bitmap stretched;
      aa_2 rule = (aa_2) rules.get(i);
      // Stretching needs both the ".9.png" marker in the file name and h(); otherwise the layer is
      // only copied.
      if (rule.e().contains(".9.png") && iconRequest.h()) {
        // Nine-patch layer: stretch it to the requested content size, or to the measured text
        // when no content size is set.
        if (iconRequest.c() > 0 && iconRequest.b() > 0) {
          int contentWidth = iconRequest.c();
          int contentHeight = iconRequest.b();
          com.google.android.libraries.navigation.internal.tm.d scaler =
              new com.google.android.libraries.navigation.internal.tm.d(pixels[i], 4);
          Rect padding = scaler.b(contentWidth, contentHeight);
          // Each nine-patch layer overwrites outPadding, so the last one in the list decides where
          // the text goes.
          outPadding.set(padding);
          stretched = scaler.a(contentWidth, contentHeight);
        } else {
          Rect dimensions = IconBitmapUtils.TextMeasurer.measureText(
              iconRequest.g(),
              iconRequest.a() * 4.0f,
              com.google.android.libraries.navigation.internal.sk.a_2.a(iconRequest.d(), useMediumText));
          com.google.android.libraries.navigation.internal.tm.d scaler =
              new com.google.android.libraries.navigation.internal.tm.d(pixels[i], 4);
          Rect padding = scaler.b(dimensions.width(), dimensions.height());
          outPadding.set(padding);
          stretched = scaler.a(dimensions.width(), dimensions.height());
        }
      } else {
        // Non-ninepatch. Simple case, we just use a mutable copy of the raw bitmap.
        // No padding for non-ninepatch.
        try {
          // The copy is mutable because the first rendered layer can become result, which a Canvas
          // later draws text onto.
          stretched = pixels[i].copy(pixels[i].getConfig(), true /* isMutable */);
        } catch (OutOfMemoryError e) {
          o_2.b(
              new o_2.a_2("Out of memory copying icon %s, %s", rule, e));
          return null;
        }
      }

      if (stretched == null) {
        return null;
      }
      try {
        // Step 2a: Recolor if the layer color has no alpha.
        Bitmap rendered;
        int rgba = rule.b();
        // A zero alpha byte means recolor with the low 24 bits, e.g. 0x0000FF00 recolors to
        // 0x00FF00; the tint below can still apply afterwards.
        if ((rgba & 0xFF000000) == 0) {
          rendered = IconBitmapUtils.tintPixels(stretched, (rgba & 0x00FFFFFF));
        } else {
          rendered = stretched;
        }
        // Step 2b: Tint with the layer color if it has alpha.
        int color = rule.a();
        if ((color & 0xFF000000) != 0) {
          rendered = IconBitmapUtils.tint(rendered, color);
        }

        // Step 3: Compose.
        if (result == null) {
          // Layers are folded in list order, so result always holds everything composed so far.
          result = rendered;
        } else {
          Bitmap bg = IconBitmapUtils.overlay(rendered, result);
          result = bg;
        }
      } catch (OutOfMemoryError e) {
        return null;
      }
    }

    // Now draw the requested text. This doesn't rely on these icons being 9-patch, so we can
    // run this postprocessing on all of the icons.
    if (result != null && !iconRequest.g().isEmpty()) {
      Rect dimensions = IconBitmapUtils.TextMeasurer.measureText(iconRequest.g(),
          iconRequest.a() * 4.0f,
          com.google.android.libraries.navigation.internal.sk.a_2.a(iconRequest.d(), useMediumText));

      // If our output content padding is empty, then set it to the size of the
      // stretched bitmap.
      if (outPadding.isEmpty()) {
        // Without nine-patch padding, the whole bitmap becomes the text box.
        outPadding = new Rect(0 /* x */, 0 /* y */, result.getWidth(), result.getHeight());
      }

      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      Canvas canvas = new Canvas(result);

      paint.setTextSize(iconRequest.a() * 4.0f);
      paint.setColor(iconRequest.e());
      paint.setTypeface(
          com.google.android.libraries.navigation.internal.sk.a_2.a(iconRequest.d(), useMediumText));

      // Center the measured text within the content padding.
      int startX = outPadding.left - dimensions.left
          + (outPadding.width() - dimensions.width()) / 2;
      // Example: padding top 0 and height 60, with text bounds from -30 to 6 (height 36), give
      // baseY 0 - 6 + 48 = 42, so the glyphs span 12 to 48 and the gap is 12 above and 12 below.
      int baseY =
          outPadding.top - dimensions.bottom + (outPadding.height() + dimensions.height()) / 2;

      String text = iconRequest.g();
      az.a(canvas);
      if (!ax.d(text)) {
        canvas.drawText(text, startX, baseY, paint);
      }
    }

    // If a rectangle is requested, set the output rectangle to the content padding.
    if (result != null && !outPadding.isEmpty() && outContentPadding != null) {
      // Right and bottom turn from coordinates into insets from the edges, e.g. a 120 pixel wide
      // bitmap with padding right at 100 gives 20. When the padding is empty, outContentPadding is
      // left untouched.
      outContentPadding.set(
          new Rect(outPadding.left,
              outPadding.top,
              result.getWidth() - outPadding.right,
              result.getHeight() - outPadding.bottom));
    }
    return result;
  }

  @Override
  public final boolean a(
      String resourceId, Integer paramEpoch, aq tileUpdate) {
    // The id is not consulted here, so the answer depends only on the client.
    if (b(resourceId)) {
      return true;
    }
    // The listener call is a side effect only; once the first check has failed, this method always
    // returns false.
    if (e_3 != null && tileUpdate != null && paramEpoch != null) {
      if (b("paint-parameters-epoch-" + paramEpoch)) {
        e_3.a(tileUpdate.A);
      }
    }
    return false;
  }

  // Availability comes from the client and does not depend on the id.
  private final boolean b(String resourceId) {
    return d_3.b();
  }

  @Override
  public final byte[] a(String resourceId) {
    // A null from the client is replaced by the shared empty array.
    byte[] result = d_3.e();
    if (result != null) {
      return result;
    }
    return b;
  }

  public a_2(com.google.android.libraries.navigation.internal.qz.c_2 client,
      com.google.android.libraries.navigation.internal.hz.a_2 listener,
      com.google.android.libraries.navigation.internal.aht.a_2<n_2> resources) {
    // One IconBitmapUtils per renderer, built from the resources provider and used for all text
    // measuring and tinting.
    c = new IconBitmapUtils(resources);
    this.d_3 = client;
    this.e_3 = listener;
  }

  private final IconBitmapUtils c;
  private final com.google.android.libraries.navigation.internal.qz.c_2 d_3;
  private final com.google.android.libraries.navigation.internal.hz.a_2 e_3;
}
