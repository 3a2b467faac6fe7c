/*
 * Groups one GlResources and one SavedStateDelegate, each created together with this holder.
 */
package app.render;

import app.savedstate.SavedStateDelegate;

public final class RenderCaches {
    public final GlResources glCache = new GlResources();
    public final SavedStateDelegate renderState = new SavedStateDelegate();
}
