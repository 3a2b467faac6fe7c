/*
 * Declares a feature styled by a LineStyle message and a StyleDefinition, with an update call.
 */
package com.google.android.libraries.navigation.internal.styledline;

public interface StyledFeature extends Feature2 {
    void setStyle(LineStyleProto.LineStyle style);

    void update();

    void setDefinition(StyleDefinition pattern);
}
