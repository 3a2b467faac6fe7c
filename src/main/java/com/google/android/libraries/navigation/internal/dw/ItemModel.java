/*
 * cq model for a list entry: position, b_2 type, checked state, title, subtitle and child
 * CardModel list.
 */
package com.google.android.libraries.navigation.internal.dw;

import com.google.android.libraries.navigation.internal.curvular.cq;

import java.util.List;

public interface ItemModel extends cq {

    int getPosition();

    cq.b_2 getType();

    Boolean isChecked();

    CharSequence getTitle();

    CharSequence getSubtitle();

    List<CardModel> getChildren();

}
