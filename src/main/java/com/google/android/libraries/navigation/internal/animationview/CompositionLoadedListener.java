/*
 * Adapts an observer callback to AnimationViewAttachListener. Each change notification passes the
 * owner's current source, if one is set, back through create.
 */
package com.google.android.libraries.navigation.internal.animationview;

import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wt.Observer;

/**
 * Reapplies the owner's current animation source when notified of a change.
 */
public final class CompositionLoadedListener implements Observer {
    private AnimationViewAttachListener owner;

    public CompositionLoadedListener(AnimationViewAttachListener listener) {
        this.owner = listener;
    }

    @Override
    public final void onChanged(Observable observable) {
        owner.reapplySource();
    }
}
