/*
 * Declares setters for an icon handle and a label type, each returning a builder so calls can be
 * chained, and build(), which yields a RouteLabelInfo; subclasses supply all three.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.routing2.CalloutProto.Label.Appearance.Type;
import com.google.android.libraries.navigation.internal.styledline.BitmapHandle;

// Builder for creating a RouteLabelInfo instance.
abstract class RouteLabelInfoBuilder {
   public RouteLabelInfoBuilder() {}

   public abstract RouteLabelInfo build();

   public abstract RouteLabelInfoBuilder setIcon(BitmapHandle icon);

   public abstract RouteLabelInfoBuilder setType(Type type);
}
