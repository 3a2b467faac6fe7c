/*
 * Declares the read-only values a page view model offers to bindings: Boolean state flags, display
 * text, string keys, two map points, per-section style defaults, haptic feedback kinds and a load
 * state. Each reader in the accessors package casts a ViewModel to this interface and returns the
 * result of a single getter, with no processing in between. Flags are boxed Boolean, so a reader
 * can hand the result back as an Object with no further conversion.
 */
package com.google.android.libraries.navigation.internal.model;

import android.view.View;

import com.google.android.libraries.navigation.internal.curvular.ViewModel;
import com.google.android.libraries.navigation.internal.drawing.HapticFeedbackType;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;

/**
 * Extends ViewModel, so an instance can be passed wherever bindings expect a ViewModel and then
 * cast back to this type.
 */
public interface PageModel extends ViewModel {
    Boolean isCompact();

    Boolean isVisible();

    Boolean isEditable();

    Boolean isClickable();

    Boolean isSelected();

    CharSequence getTitle();

    CharSequence getSubtitle();

    CharSequence getDescription();

    CharSequence getLabel();

    CharSequence getHint();

    CharSequence getContentDescription();

    CharSequence getTooltip();

    CharSequence getFooter();

    CharSequence getSummary();

    String getUrl();

    String getPath();

    String getToken();

    String getIdentifier();

    View.AccessibilityDelegate getAccessibilityDelegate();

    LoadState getLoadState();

    GeoPoint getPrimaryPoint();

    GeoPoint getSecondaryPoint();

    ViewModel.Defaults getHeaderDefaults();

    ViewModel.Defaults getTitleDefaults();

    ViewModel.Defaults getSubtitleDefaults();

    ViewModel.Defaults getBodyDefaults();

    ViewModel.Defaults getFooterDefaults();

    ViewModel.Defaults getIconDefaults();

    ViewModel.Defaults getButtonDefaults();

    ViewModel.Defaults getBackgroundDefaults();

    HapticFeedbackType getTapFeedback();

    HapticFeedbackType getLongPressFeedback();

    HapticFeedbackType getPressFeedback();

    HapticFeedbackType getReleaseFeedback();

    HapticFeedbackType getScrollFeedback();

    Boolean isExpanded();

    Boolean isLoaded();

    Boolean isFocusable();

    Boolean isChecked();

    Boolean isPressed();

    Boolean isHighlighted();

    Boolean isDismissible();

    Boolean isExpandable();

    Boolean isOpen();

    /**
     * getLoadState returns one of these three states; the interface itself does not tie isLoaded
     * to this enum.
     */
    enum LoadState {
        LOADING,
        LOADED,
        ERROR
    }
}
