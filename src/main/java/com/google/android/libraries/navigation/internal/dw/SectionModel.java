package com.google.android.libraries.navigation.internal.dw;

import com.google.android.libraries.navigation.internal.curvular.cq;

import java.util.List;

/**
 * Provides a container for {@code ItemModel}.
 */
public interface SectionModel extends cq {

    /** Returns a list of items that this {@link SectionModel} is a container of */
    List<? extends ItemModel> getSections();

}
