/*
 * cq model for a group of actions: a b_2 type plus LinkModel entries.
 */
package com.google.android.libraries.navigation.internal.dw;

import com.google.android.libraries.navigation.internal.curvular.cq;

import java.util.List;

public interface ButtonGroupModel extends cq {
    cq.b_2 getType();

    List<LinkModel> getActions();
}
