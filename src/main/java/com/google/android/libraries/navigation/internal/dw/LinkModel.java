/*
 * cq model for a link: a w_2 icon, a text label and a URL string.
 */
package com.google.android.libraries.navigation.internal.dw;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.drawing.w_2;

public interface LinkModel extends cq {
    w_2 getIcon();

    String getLabel();

    String getUrl();
}
