/*
 * Holds the one prompt being shown plus a set of waiting prompts, and posts an ArrivalTarget on
 * the event bus each time the shown prompt changes, null included. add shows dismissable prompts
 * at once and files the rest by class. promoteNext then lets the PromptPolicy pick the next
 * prompt, but only when nothing is shown and the wall clock lies between expiresAt and windowEnd.
 * onStart wires up event subscribers and the policy listener and resets; onActiveChanged undoes
 * both and resets.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.aag.au;
import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.aag.fc_2;
import com.google.android.libraries.navigation.internal.aag.jj_2;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.navevents.NavigationStateEvent;
import com.google.android.libraries.navigation.internal.navstate.NavigationState;
import com.google.android.libraries.navigation.internal.events3.ArrivalTarget;
import com.google.android.libraries.navigation.internal.events3.TargetWrapper;
import com.google.android.libraries.navigation.internal.promptpolicy.PromptPolicy;
import com.google.android.libraries.navigation.internal.promptpolicy.PromptPolicyListener;
import com.google.android.libraries.navigation.internal.prompts.Prompt;
import com.google.android.libraries.navigation.internal.session.SessionContext;
import com.google.android.libraries.navigation.internal.session3.SessionListener;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;

import java.util.Collection;
import java.util.LinkedHashMap;

public class ItemCache implements SessionListener {
    private final ConfigProvider eventBus;
    /**
     * Start of the allowed window in currentTimeMillis. Before the first reset both bounds are
     * zero, so the window stays closed until reset or setWindow runs.
     */
    private long expiresAt;
    private final Clock2 clock;
    private final PromptPolicyListener listener = new CacheEventListener(this);
    private final PromptPolicy policy;
    private final ExecutorSource scheduler;
    private Prompt current;
    private long windowEnd;
    /**
     * Addressed by prompt class in add, promoteNext and remove.
     */
    private final au<Prompt> items = jj_2.a(new LinkedHashMap());
    private static final com.google.android.libraries.navigation.internal.aai.d LOGGER = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/vc/ab");

    public ItemCache(ConfigProvider configProvider, ExecutorSource executorSource, Clock2 clock2, PromptPolicy promptPolicy) {
        this.eventBus = configProvider;
        this.scheduler = executorSource;
        this.clock = clock2;
        this.policy = promptPolicy;
    }

    private final void evictStale() {
        // Prompt timestamps are compared with elapsedRealtime here and in add, while the window
        // uses currentTimeMillis; values must stay in those time bases.
        fc_2.e(this.items.values(), prompt -> prompt.getTimestamp() < this.clock.elapsedRealtime());
    }

    private final synchronized void reset() {
        this.items.clear();
        this.expiresAt = 0L;
        // Long.MAX_VALUE opens the window with no end until setWindow narrows it.
        this.windowEnd = Long.MAX_VALUE;
        setCurrent(null);
    }

    private final boolean isInWindow() {
        long now = this.clock.currentTimeMillis();
        return now >= this.expiresAt && now <= this.windowEnd;
    }

    public synchronized <T extends Prompt> void add(final T t) {
        // add uses equals against current, whereas onCurrentRemoved compares by identity.
        if (t.equals(this.current)) {
            return;
        }
        // A prompt whose timestamp is already behind elapsedRealtime is dropped silently, without
        // replacing anything.
        if (t.getTimestamp() < this.clock.elapsedRealtime()) {
            return;
        }
        if (t.isDismissable()) {
            // Dismissable prompts bypass the window and the policy and replace current at once.
            setCurrent(t);
        } else {
            this.items.a(t.getClass(), t);
            promoteNext();
        }
    }

    public final synchronized void promoteNext() {
        if (this.current != null) {
            return;
        }
        if (!isInWindow()) {
            return;
        }
        // The chosen prompt leaves items before it becomes current, so it cannot be picked twice.
        Prompt next = this.policy.select(this.items.values());
        if (next != null) {
            this.items.remove(next.getClass());
            setCurrent(next);
        }
    }

    /**
     * Unlike reset, posts an ArrivalTarget only when something was shown, and leaves expiresAt and
     * windowEnd unchanged.
     */
    public synchronized void clear() {
        if (!this.items.isEmpty()) {
            this.items.clear();
        }
        if (this.current != null) {
            setCurrent(null);
        }
    }

    private void setCurrent(Prompt prompt) {
        this.current = prompt;
        this.eventBus.post(new ArrivalTarget(prompt));
    }

    /**
     * Drops the blocking prompts from items. A blocking current prompt is not cleared here; it is
     * announced in a TargetWrapper, which the kind-0 subscriber delivers to onCurrentRemoved.
     */
    public synchronized void removeCompleted() {
        if (!this.items.isEmpty()) {
            Collection blocking = em_2.a(fc_2.b(this.items.values(), Prompt::isBlocking));
            if (!blocking.isEmpty()) {
                blocking.size();
                this.items.values().removeAll(blocking);
            }
        }
        Prompt prompt = this.current;
        if (prompt != null && prompt.isBlocking()) {
            this.eventBus.post(new TargetWrapper(this.current, true));
        }
    }

    public final synchronized void onNavigationState(NavigationStateEvent event) {
        if (event.state == NavigationState.STARTING) {
            // Hold prompts back for three seconds, then try again.
            this.expiresAt = this.clock.currentTimeMillis() + 3000L;
            this.scheduler.postDelayed(this::promoteNext, ExecutorHook.UI_THREAD, 3000L);
        } else {
            // Any other state leaves expiresAt as it is, so a pending hold still runs out, and
            // tries again at once.
            promoteNext();
        }
    }

    public final synchronized void setWindow(long j) {
        evictStale();
        // The window closes 20 seconds before j: j = 100000 gives windowEnd 80000.
        this.windowEnd = j - 20000;
        promoteNext();
    }

    public synchronized void onCurrentRemoved(TargetWrapper targetWrapper) {
        // Compares by identity, so a wrapper holding an equal but different prompt leaves current
        // in place.
        if (this.current == targetWrapper.target) {
            setCurrent(null);
        }
    }

    @Override
    public void onStart(SessionContext sessionContext) {
        // reset runs last and posts an ArrivalTarget with null.
        CacheEventSubscriber.registerSubscribers(this.eventBus, this);
        synchronized (this) {
            this.policy.addListener(this.listener);
        }
        reset();
    }

    @Override
    public void onActiveChanged(boolean active) {
        synchronized (this) {
            this.policy.removeListener(this.listener);
        }
        this.eventBus.unregister(this);
        reset();
    }

    public final synchronized void remove(Class<? extends Prompt> cls) {
        this.items.remove(cls);
    }
}
