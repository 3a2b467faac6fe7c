/*
 * Places labels on the map by scoring alignments and fitting the best one into screen bounds.
 * placeBest asks a LocalTimeMapper to score each alignment of a CalloutCandidate. It hands the
 * highest positive one to tryPlace, which projects the anchor to the screen, offsets it by the
 * alignment and a cell size from the label's style, and lets the GestureHandler compute the
 * bounds. On success the bounds go into the candidate's shape, and the anchor and alignment go
 * into the PlacementResult.
 */
package com.google.android.libraries.navigation.internal.callout2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.polyline.a_2;
import com.google.android.libraries.navigation.internal.polyline.bf;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.bounds.DropdownAction;
import com.google.android.libraries.navigation.internal.camera2.MapModel;
import com.google.android.libraries.navigation.internal.labels.LabelLayout;
import com.google.android.libraries.navigation.internal.styledline.GestureHandler;
import com.google.android.libraries.navigation.internal.styledline.Label;

public final class CalloutPlacer {

  /** Returns the part of {@code b} that {@code a} covers. */
  public static float overlapRatio(DropdownAction a, DropdownAction b) {
    if (!a.intersects(b)) {
      return 0f;
    }
    if (a.contains(b)) {
      return 1f;
    }
    // The intersection rectangle; for example, a = (0,0)-(10,10) and b = (5,5)-(15,15) overlap by
    // 5x5 against b's area of 100, giving 0.25.
    float isectL = Math.max(b.left, a.left);
    float isectR = Math.min(b.right, a.right);
    float isectT = Math.max(b.top, a.top);
    float isectB = Math.min(b.bottom, a.bottom);
    float width = isectR - isectL;
    float height = isectB - isectT;
    if (width < 0f || height < 0f) {
      return 0f;
    }
    return (width * height) / (b.width() * b.height());
  }

  /**
   * Scratch space shared by every call on this instance: toScreenPoint writes the anchor's screen
   * x and y into slots 0 and 1, and those slots are read again after applyAlignment for
   * computeBounds.
   */
  private final float[] cornerBuffer = new float[8];

  /** Attempts to place a label at a given alignment within a {@link GestureHandler}. */
  public boolean tryPlace(
      MapModel mapModel,
      Label label,
      LatLng2 anchor,
      a_2.a_3 alignment,
      GestureHandler gestureHandler,
      DropdownAction out) {
    boolean isVisible = mapModel.toScreenPoint(anchor, cornerBuffer); // pixel coord
    // An anchor that does not project to a visible screen point is not placed.
    if (!isVisible) {
      return false;
    }
    float anchorX = cornerBuffer[0];
    float anchorY = cornerBuffer[1];
    ap_2.c_2 style = (bf) label.getStyle();
    ap_2.h_2 extension = ap_2.a(com.google.android.libraries.navigation.internal.aek.d.b);
    style.a(extension);
    Object value = style.v.a(extension.d);
    // The cell size is the extension's default when the style holds no value, otherwise the stored
    // value converted by the extension.
    float cellSize =
        ((com.google.android.libraries.navigation.internal.aek.a_2)
                (value == null ? extension.b : extension.a(value)))
            .c;
    LabelLayout.applyAlignment(anchorX, anchorY, cellSize, alignment, cornerBuffer);
    return gestureHandler.computeBounds(
        label, cornerBuffer[0], cornerBuffer[1], alignment, out);
  }

  /** Attempts to place a label at the highest scoring alignment. */
  public boolean placeBest(
      Label label,
      CalloutCandidate candidate,
      LocalTimeMapper scorer,
      LatLng2 anchor,
      PlacementResult result) {
    // Starting at zero means only strictly positive scores are chosen; on a tie the earliest
    // alignment wins, because later equal scores fail the > test.
    float highestScore = 0f;
    a_2.a_3 highestAlignment = null;

    for (a_2.a_3 alignment : candidate.alignments) {
      float score = scorer.score(label, candidate, anchor, alignment);
      if (score > highestScore) {
        highestScore = score;
        highestAlignment = alignment;
      }
    }

    if (highestScore <= 0f || highestAlignment == null) {
      return false;
    }

    DropdownAction dst = new DropdownAction(0f, 0f, 0f, 0f);
    if (tryPlace(
        candidate.mapModel,
        label,
        anchor,
        highestAlignment,
        candidate.gestureHandler,
        dst)) {
      // Bounds and result are written only after tryPlace succeeds, so a failed placement leaves
      // both untouched.
      candidate.shape.addBounds(candidate.label, dst);
      result.setAnchor(anchor);
      result.alignment = highestAlignment;
      return true;
    }

    return false;
  }
}
