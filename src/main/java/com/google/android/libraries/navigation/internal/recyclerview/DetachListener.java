package com.google.android.libraries.navigation.internal.recyclerview;

import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;

/** A listener invoked when the given view holder is detached from a live window. */
public interface DetachListener {
    /** Called when the given view holder is detached from a live window. */
    void onDetached(LayoutTemplate<?> item, ViewModel model);
}
