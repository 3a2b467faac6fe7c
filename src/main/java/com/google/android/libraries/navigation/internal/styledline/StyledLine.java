/*
 * Declares a Line whose label transform can be read and replaced.
 */
package com.google.android.libraries.navigation.internal.styledline;

public interface StyledLine extends Line {
    LabelTransform getLabelTransform();
    void setLabelTransform(LabelTransform labelTransform);
}
