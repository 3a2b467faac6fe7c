package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.routing2.CalloutProto.Label.Appearance.Type;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

// The information needed to resolve a label's icon.
public abstract class RouteLabelInfo {
   /**
    * Handle to the bitmap drawn as the label's icon.
    */
   public abstract BitmapHandle getIconDescriptor();

   /**
    * Appearance type of the label.
    */
   public abstract Type getLabelType();
}
