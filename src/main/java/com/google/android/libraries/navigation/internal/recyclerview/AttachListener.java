package com.google.android.libraries.navigation.internal.recyclerview;

import com.google.android.libraries.navigation.internal.curvular.LayoutTemplate;
import com.google.android.libraries.navigation.internal.curvular.ViewModel;

/** A listener invoked when the given view holder is attached to a live window. */
public interface AttachListener {
    /** Called when the given view holder is attached to a live window. */
    void onAttached(LayoutTemplate<?> item, ViewModel model);
}
