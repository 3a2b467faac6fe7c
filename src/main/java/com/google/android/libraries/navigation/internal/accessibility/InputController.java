/*
 * Presents rendered map labels to Android's ExploreByTouchHelper as virtual views, each using its
 * label id as the view id and its rendered rectangle as its bounds. Hit testing, the visible-id
 * list and node population each take a fresh copy from labelSnapshot, so they reflect whatever
 * onLog stored last. A node's text is built from the label's own text lines when labels are
 * enabled and the feature carries no accessibility extension. Otherwise the text is the
 * description stored in that extension.
 */
package com.google.android.libraries.navigation.internal.accessibility;

import android.graphics.Rect;
import android.os.Bundle;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.libraries.navigation.internal.geometry3.IntRect2;
import com.google.android.libraries.navigation.internal.message.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.polyline.Feature2;
import com.google.android.libraries.navigation.internal.polyline.JoinStyle;
import com.google.android.libraries.navigation.internal.polyline.LabelAccessibility;
import com.google.android.libraries.navigation.internal.polyline.LabelExtensions;
import com.google.android.libraries.navigation.internal.polyline.TextLine;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

import java.util.List;

/** Exposes rendered map labels to accessibility services as virtual views. */
public final class InputController extends ExploreByTouchHelper {

  /**
   * Every accessibility query reads this field, so it must be set before the helper receives any
   * queries.
   */
  private AccessibleLabelSnapshotObserver labelSnapshot;
  /**
   * When false, descriptions always come from the accessibility extension and never from the
   * label's text lines.
   */
  private boolean labelsEnabled;
  /**
   * Shared zero-size rectangle used for unknown ids and empty bounds. Because every caller shares
   * it, no caller may modify it.
   */
  private static final Rect EMPTY_BOUNDS = new Rect(0, 0, 0, 0);

  protected InputController() {
    super(null);
  }

  @Override
  public final int getVirtualViewAt(float x, float y) {
    try (TraceSection section = Tracer.startSection("AccessibleLabelMapTouchHelper.getVirtualViewAt")) {
      // Labels arrive sorted by top edge, then left edge, so when rectangles overlap the topmost
      // one wins.
      for (AccessibleLabel label : labelSnapshot.getLabels()) {
        // Casting truncates toward zero, so a touch at (10.9, 5.2) tests point (10, 5).
        // Rect.contains excludes the right and bottom edges.
        if (boundsOf(label).contains((int) x, (int) y)) {
          return label.getLabelId();
        }
      }
      return HOST_ID;
    }
  }

  @Override
  public final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
    try (TraceSection section = Tracer.startSection("AccessibleLabelMapTouchHelper.getVisibleVirtualViews")) {
      // The list is cleared first so that it ends up holding exactly the current snapshot's ids,
      // in snapshot order.
      virtualViewIds.clear();
      for (AccessibleLabel label : labelSnapshot.getLabels()) {
        virtualViewIds.add(label.getLabelId());
      }
    }
  }

  @Override
  public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
    try (TraceSection section = Tracer.startSection("AccessibleLabelMapTouchHelper.onPopulateNodeForVirtualView")) {
      // The label may be gone by now, because this call reads a newer snapshot than the one that
      // reported the id.
      AccessibleLabel label = findLabel(virtualViewId);
      if (label == null) {
        // A stale id still gets a valid node with empty text and zero bounds instead of causing an
        // error.
        node.setContentDescription("");
        node.setBoundsInScreen(EMPTY_BOUNDS);
        return;
      }
      node.setContentDescription(getLabelText(label.getLabelRenderOp()));
      node.setBoundsInScreen(boundsOf(label));
      node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
    }
  }

  @Override
  public final boolean onPerformActionForVirtualView(
      int virtualViewId, int action, Bundle arguments) {
    return false;
  }

  private static Rect boundsOf(AccessibleLabel label) {
    IntRect2 bounds = label.getRenderedBounds();
    // Empty bounds become the zero rectangle, which Rect.contains never matches.
    if (bounds.isEmpty()) {
      return EMPTY_BOUNDS;
    }
    return new Rect(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
  }

  /**
   * Linear scan over a fresh copy of the snapshot. It returns null when no label has the id, and
   * callers must handle that.
   */
  private AccessibleLabel findLabel(int labelId) {
    for (AccessibleLabel label : labelSnapshot.getLabels()) {
      if (label.getLabelId() == labelId) {
        return label;
      }
    }
    return null;
  }

  private String getLabelText(Feature2 labelRenderOp) {
    if (isLabelVisible(labelRenderOp)) {
      return buildDescription(labelRenderOp);
    }
    GeneratedMessageLite.GeneratedExtension<Feature2, LabelAccessibility> extension =
        GeneratedMessageLite.checkIsLite(LabelExtensions.accessibility);
    labelRenderOp.verifyExtensionContainingType(extension);

    // An absent field yields the extension's default value, so a feature without the extension
    // gets the default's description.
    Object value = labelRenderOp.extensions.getField(extension.descriptor);
    LabelAccessibility labelA11y = (LabelAccessibility) (value == null
        ? extension.defaultValue
        : extension.fromFieldSetType(value));
    return labelA11y.description;
  }

  /**
   * Returns true when the label carries no accessibility text of its own and labels are enabled,
   * so the description is built from the label lines.
   */
  private final boolean isLabelVisible(Feature2 feature2) {
    GeneratedMessageLite.GeneratedExtension<Feature2, LabelAccessibility
        > extension = GeneratedMessageLite.checkIsLite(LabelExtensions.accessibility);
    feature2.verifyExtensionContainingType(extension);
    return !feature2.extensions.hasField(extension.descriptor) && labelsEnabled;
  }

  private final String buildDescription(Feature2 feature2) {
    JoinStyle primaryLabel =
        feature2.primaryLabel == null ? JoinStyle.DEFAULT_INSTANCE : feature2.primaryLabel;
    JoinStyle secondaryLabel =
        feature2.secondaryLabel == null ? JoinStyle.DEFAULT_INSTANCE : feature2.secondaryLabel;
    boolean labelEmpty =
        primaryLabel.lines.isEmpty()
            && secondaryLabel.lines.isEmpty();
    if (labelEmpty) {
      return "Empty Label";
    }

    String primaryText = joinText(primaryLabel);
    String secondaryText = joinText(secondaryLabel);

    // Given primary "Main St" and secondary "Exit 4", the result is "Main St. Exit 4.". If only
    // one part is non-empty, it is returned as is, without a period. Lines that are all blank
    // produce an empty string.
    return primaryText.isEmpty()
        ? secondaryText
        : secondaryText.isEmpty()
            ? primaryText
            : String.format("%s. %s.", primaryText, secondaryText);
  }

  /**
   * Concatenates the trimmed lines of the given label, separated by single spaces.
   */
  private static String joinText(JoinStyle labelA11y) {
    // Each line is trimmed and followed by a single space. For ["A", "", "B"] the builder holds "A
    // ", then the blank line adds nothing because the text already ends in a space, then "A B ".
    // The final trim yields "A B".
    StringBuilder builder = new StringBuilder("");
    for (TextLine item : labelA11y.lines) {
      builder.append(item.text.trim());
      if (!builder.toString().endsWith(" ")) {
        builder.append(" ");
      }
    }
    return builder.toString().trim();
  }
}
