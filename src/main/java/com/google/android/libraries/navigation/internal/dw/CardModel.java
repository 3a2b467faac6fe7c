/*
 * Read-only card contract over bl a_2. It exposes text slots, an icon, a color scheme, an image,
 * state flags and LinkModel actions. loadImage takes an at-wrapped ai_2.a_2 and returns an aq.
 */
package com.google.android.libraries.navigation.internal.dw;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.clientinfo.ai_2;
import com.google.android.libraries.navigation.internal.impression.aq;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.drawing.w_2;

import java.util.List;

/** Interface that describes a model of a card. */
public interface CardModel extends com.google.android.libraries.navigation.internal.bl.a_2 {

    public aq loadImage(at<ai_2.a_2> flag);

    com.google.android.libraries.navigation.internal.bu.c_2 getColorScheme();

    aq getImage();

    cq.b_2 getType();

    w_2 getIcon();

    /**
     * isExpanded and isSelected return boxed Boolean, unlike the primitive isEnabled and
     * isVisible, so unboxing callers must allow for null.
     */
    Boolean isExpanded();

    Boolean isSelected();

    CharSequence getTitle();

    CharSequence getSubtitle();

    CharSequence getDescription();

    CharSequence getLabel();

    CharSequence getHint();

    CharSequence getFooter();

    List<LinkModel> getActions();

    boolean isEnabled();

    boolean isVisible();
}
