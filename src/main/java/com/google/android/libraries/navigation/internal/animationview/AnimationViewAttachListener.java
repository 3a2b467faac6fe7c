/*
 * Ties one animation view's playback to its attach state and to a single current AnimationSource.
 * create records the source and starts its load. The load callback reaches handleResult on the UI
 * thread, which drops results from any source other than the current one and then applies the
 * result by source type. startIfAttached is shared by attach, detach, load completion and
 * clearing, and starts playback only when the view is attached, the source is loaded and autoPlay
 * is set. While the view is attached, an observer on the accessibility monitor's state reapplies
 * the current source each time it is notified.
 */
package com.google.android.libraries.navigation.internal.animationview;

import android.view.View;

import com.google.android.libraries.navigation.internal.accessibility.AccessibilityComponent;
import com.google.android.libraries.navigation.internal.accessibility.AccessibilityMonitor;
import com.google.android.libraries.navigation.internal.animation.Content;
import com.google.android.libraries.navigation.internal.base.StringUtils;
import com.google.android.libraries.navigation.internal.components.ComponentRegistry;
import com.google.android.libraries.navigation.internal.executorapi.ExecutorSupplier;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.wt.Observer;
import com.google.android.libraries.navigation.internal.threading.AppThread;

import java.util.concurrent.Executor;

public class AnimationViewAttachListener implements View.OnAttachStateChangeListener {

    private final Content view;
    private final Executor executor;
    private static final Logger2 logger = Logger2.forPath("com/google/android/libraries/navigation/internal/ab/a");

    private Observer<Boolean> touchExplorationListener;

    private final AccessibilityMonitor manager;

    /**
     * Holds the source text of the last accepted source, or is empty. create compares against it
     * to skip reloading the same source while an animation is running.
     */
    private String lastSource;

    /**
     * Holds the current source; handleResult drops results from any other source, and null means
     * there is nothing to play.
     */
    public AnimationSource callback;

    public boolean autoPlay;

    private AnimationViewAttachListener(final Content view) {
        this.view = view;
        callback = null;
        autoPlay = true;
        lastSource = "";
        // Null when no accessibility component is registered or it is disabled; the attach and
        // detach handlers then skip observer registration.
        manager = getAccessibilityManager();
        executor = ComponentRegistry.getComponent(ExecutorSupplier.class).getSerialExecutor();
    }

    /**
     * Creates a new AnimationViewAttachListener instance and attaches it to the given view.
     *
     * @param view the view to be attached to
     * @return the created AnimationViewAttachListener instance
     */
    public static AnimationViewAttachListener attach(Content view) {
        final AnimationViewAttachListener instance = new AnimationViewAttachListener(view);
        view.addOnAttachStateChangeListener(instance);
        return instance;
    }

    private static AccessibilityMonitor getAccessibilityManager() {
        final AccessibilityComponent listener = ComponentRegistry.getComponent(AccessibilityComponent.class);

        if (listener != null && listener.getEnabledFlag().isEnabled())
            return listener.getMonitor();
        else
            return null;
    }

    /**
     * With no source set, this returns without changing playback. A running animation is cancelled
     * once canPlay fails, and an idle one is started only if autoPlay is set.
     */
    private void startIfAttached() {
        if (callback == null) {
            return;
        }
        if (Content.isAnimating()) {
            if (!canPlay()) {
                Content.cancelAnimation();
                return;
            }
        } else if (autoPlay) {
            tryPlay();
        }
    }

    private void applySource() {
        if (callback != null) {
            create(callback);
        }
    }

    private boolean canPlay() {
        if (callback == null) {
            return false;
        }

        return view.isAttachedToWindow() && callback.isLoaded();
    }

    private boolean tryPlay() {
        if (!canPlay()) {
            return false;
        }
        Content.playAnimation();
        return true;
    }

    public final void reapplySource() {
        applySource();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
        startIfAttached();

        if (manager != null) {
            // The observer is created once and reused, so detach removes the same instance that
            // attach added.
            if (touchExplorationListener == null)
                touchExplorationListener = new CompositionLoadedListener(this);

            manager.getStateObservable().addPendingObserver(touchExplorationListener, executor);
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
        // Applies the same playback check as attach does.
        startIfAttached();

        if (manager != null && touchExplorationListener != null)
            manager.getStateObservable().removeObserver(touchExplorationListener);
    }

    public final void handleResult(final AnimationSource source) {
        // Load callbacks may arrive on any thread, so the call is re-posted to the view and the
        // checks below always run on the UI thread.
        if (!AppThread.isCurrentThread(AppThread.UI_THREAD)) {
            view.post(() -> handleResult(source));
            return;
        }
        // A result from a replaced source, or from a load that did not finish, is dropped here.
        if (callback != source || !source.isLoaded()) {
            return;
        }
        // For example, a loaded RawResourceSource reports type 2, so its non-empty text is applied
        // and playback is checked again; type 1 results do nothing further.
        switch (source.getSourceType()) {
            case AnimationSource.SourceType.URL /*1*/:
                return;
            case AnimationSource.SourceType.RAW /*2*/:
                if (StringUtils.isNullOrEmpty(source.getText())) {
                    return;
                }
                Content.applyAnimationText();
                startIfAttached();
                return;
            case AnimationSource.SourceType.ASSET /*3*/:
                source.getComposition();
                return;
            default:
                startIfAttached();
        }
    }

    public final void create(final AnimationSource source) {
        String sourceText = source.getSourceText(view.getContext());
        if (!StringUtils.isNullOrEmpty(sourceText)) {
            // For example, if the view is animating and lastSource is "42", a source whose text is
            // "42" returns here without reloading. If the view is not animating, the same source
            // reloads.
            if (!Content.isAnimating() || !lastSource.equals(sourceText)) {
                lastSource = sourceText;
            } else {
                return;
            }
        } else {
            lastSource = "";
        }
        // The new source becomes current before load, so its completion passes the identity check
        // in handleResult.
        callback = source;
        source.load(() -> handleResult(source), view.getContext());
    }

    public final void clearSource() {
        // Once the source is dropped, any later result from it is ignored by handleResult.
        callback = null;
        startIfAttached();
    }

}
