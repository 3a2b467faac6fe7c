/*
 * Reports a chip container to accessibility services as a button or compound button, copying
 * checked, enabled and description state from a CheckableChipView that must be its first child;
 * any other view is reported as a plain View.
 */
package com.google.android.libraries.navigation.internal.chip2;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.libraries.navigation.internal.widget.CheckableChipView;

/** Describes the chip to accessibility services by the state of its inner chip view. */
final class ChipAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // Only child index 0 is examined, so a chip whose CheckableChipView sits anywhere else
        // falls through to the generic class name below.
        if ((view instanceof ViewGroup) && ((ViewGroup) view).getChildCount() > 0 && (((ViewGroup) view).getChildAt(0) instanceof CheckableChipView)) {
            CheckableChipView checkableChipView = (CheckableChipView) ((ViewGroup) view).getChildAt(0);
            if (CheckableChipView.isCheckable()) {
                accessibilityNodeInfo.setClassName("android.widget.CompoundButton");
            } else {
                accessibilityNodeInfo.setClassName("android.widget.Button");
            }
            // Clickability comes from the container itself, while checked, enabled and description
            // come from the inner child.
            accessibilityNodeInfo.setClickable(view.isClickable());
            accessibilityNodeInfo.setCheckable(CheckableChipView.isCheckable());
            accessibilityNodeInfo.setChecked(checkableChipView.isChecked());
            accessibilityNodeInfo.setEnabled(checkableChipView.isEnabled());
            accessibilityNodeInfo.setContentDescription(checkableChipView.getContentDescription());
            return;
        }
        accessibilityNodeInfo.setClassName("android.view.View");
    }

    public ChipAccessibilityDelegate() {}
}
