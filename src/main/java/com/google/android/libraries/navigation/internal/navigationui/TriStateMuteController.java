/*
 * Keeps a mute-view snapshot built from the speech queue's current volume and levels. It rebuilds
 * that snapshot and asks CardUpdater to re-render whenever the queue reports done or
 * refreshMuteView is called. User changes in the view reach the queue through a MuteStateListener.
 * refreshMuteView registers this object as the queue's done listener, and unregister removes it,
 * so the two calls pair up. The muted flag is kept apart from the queue's volume.
 */
package com.google.android.libraries.navigation.internal.navigationui;

import android.content.Context;

import com.google.android.apps.gmm.navigation.ui.common.views.TriStateMuteView;
import com.google.android.apps.gmm.navigation.ui.common.views.TriStateMuteViewProperties;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.navigationuiapi.MuteControl;
import com.google.android.libraries.navigation.internal.ur.SpeechQueue;
import com.google.android.libraries.navigation.internal.curvular.CardUpdater;

public class TriStateMuteController implements MuteControl, SpeechQueue.OnDoneListener {

    /**
     * A single listener instance is reused by every rebuilt view snapshot.
     */
    private final TriStateMuteView.Listener muteListener;
    private final SpeechQueue muteSource;
    private final CardUpdater cardUpdater;
    private final boolean smallScreen;
    private boolean muted = false;
    private TriStateMuteViewProperties muteView;

    public TriStateMuteController(
            Context context,
            CardUpdater cardUpdater,
            SpeechQueue queue,
            NavigationContext navigationContext) {
        this.cardUpdater = cardUpdater;
        this.muteSource = queue;
        this.muteListener = new MuteStateListener(queue);
        // Read once at construction, so later configuration changes are not reflected.
        this.smallScreen = context.getResources().getConfiguration().smallestScreenWidthDp <= 360;
        // An initial snapshot is built here so getMuteView never returns null, even before the
        // first refresh.
        this.muteView = new TriStateMuteViewProperties(
                queue.getVolume(),
                queue.getLevels(),
                muteListener);
    }

    /**
     * The properties capture volume and levels at build time, so they must be rebuilt after the
     * queue changes.
     */
    private void rebuildMuteView() {
        this.muteView = new TriStateMuteViewProperties(
                muteSource.getVolume(),
                muteSource.getLevels(),
                muteListener);
    }

    @Override
    public TriStateMuteViewProperties getMuteView() {
        return muteView;
    }

    @Override
    public void onDone() {
        // Called by the queue once registered through refreshMuteView; the snapshot is rebuilt
        // before the update so the re-render sees current values.
        rebuildMuteView();
        CardUpdater.update(this);
    }

    public void refreshMuteView() {
        muteSource.setOnDoneListener(this);
        rebuildMuteView();
        CardUpdater.update(this);
    }

    public void setMuted(boolean muted) {
        // Setting the same value again triggers no re-render.
        if (this.muted != muted) {
            this.muted = muted;
            CardUpdater.update(this);
        }
    }

    @Override
    public Boolean isSmallScreen() {
        return smallScreen;
    }

    @Override
    public Boolean isMuted() {
        return muted;
    }

    /**
     * Undoes the registration made in refreshMuteView.
     */
    public void unregister() {
        muteSource.removeOnDoneListener(this);
    }
}
