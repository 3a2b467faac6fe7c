/*
 * Forwards start and stop callbacks to a PanelAction: start marks it as started, and stop resets
 * it and then marks it as not started.
 */
package com.google.android.libraries.navigation.internal.announcements;

final class LifecycleAdapter implements LifecycleCallbacks {

    private final PanelAction panelAction;

    public LifecycleAdapter(PanelAction panelAction) {
        this.panelAction = panelAction;
    }

    @Override // com.google.android.libraries.navigation.internal.announcements.LifecycleCallbacks
    public final void start() {
        PanelAction.setStarted(this.panelAction, true);
    }

    @Override // com.google.android.libraries.navigation.internal.announcements.LifecycleCallbacks
    public final void stop() {
        // The reset runs while the action still counts as started, and the flag is cleared only
        // after it.
        this.panelAction.reset();
        PanelAction.setStarted(this.panelAction, false);
    }
}
