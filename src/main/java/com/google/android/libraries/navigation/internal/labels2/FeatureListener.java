/*
 * Contract for holding label features: callers can ask whether a feature is held, add one, and
 * invoke a render hook receiving a filter, a label batch, the map model and a render context.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.filter.LabelFilter;
import com.google.android.libraries.navigation.internal.model.MapModel;
import com.google.android.libraries.navigation.internal.render.RenderContext;

public interface FeatureListener
{
    public void onFeatureRender(LabelFilter labelFilter, LabelBatch labelBatch, MapModel mapModel, RenderContext renderContext);
    
    public boolean hasFeature(LabelFeature labelFeature);
    
    public void addFeature(LabelFeature labelFeature);
}
