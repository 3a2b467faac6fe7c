package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.base.Supplier;

// The interface for class creating LabelRenderer instance.
public interface LabelRendererFactory {
   /**
    * The supplier lets the renderer fetch styles when it needs them.
    */
   LabelRenderer create(Supplier<LegendStyles> stylesSupplier);
}
