/*
 * Mutable cq model with Spanned title and subtitle getters and setters, plus a setter for a
 * routing2 k title style.
 */
package com.google.android.libraries.navigation.internal.dw;

import android.text.Spanned;

import com.google.android.libraries.navigation.internal.routing2.k;
import com.google.android.libraries.navigation.internal.curvular.cq;

public interface SpannedTextModel extends cq {

    Spanned getTitle();

    void setTitle(Spanned title);

    void setTitleStyle(k titleStyle);

    Spanned getSubtitle();

    void setSubtitle(Spanned subtitle);
}
