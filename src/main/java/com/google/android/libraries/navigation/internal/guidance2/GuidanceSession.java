package com.google.android.libraries.navigation.internal.guidance2;

import java.util.concurrent.Executor;

/**
 * Represents the entire guidance session.
 */
public interface GuidanceSession {

    /**
     * Defines the current state of a navigation or guidance session.
     */
    enum State2 {
        /**
         * Navigation is turned off.
         */
        OFF,

        /**
         * Navigation is guiding the user.
         */
        GUIDING,

        /**
         * Navigation is cruising.
         */
        CRUISING
    }

    /**
     * Returns the current state of the guidance session.
     */
    State2 getState();

    /**
     * Returns true if the guidance session is currently active.
     */
    boolean isActive();

    /**
     * Registers a listener for state changes of the guidance session.
     */
    void addStateListener(GuidanceSession.StateListener stateChangeListener);

    /**
     * Registers a listener for state changes of the {@link GuidanceSession}, notified on the given
     * {@link Executor}.
     *
     * @param stateChangeListener is the listener to add.
     * @param executor            is the executor to use to dispatch state changes.
     */
    void addStateListener(
            GuidanceSession.StateListener stateChangeListener, Executor executor);

    /**
     * Receives changes of the {@link State2 state} of the guidance session.
     */
    interface StateListener {
        /**
         * Receives the state both before and after the change, so a listener can tell transitions
         * apart, for example GUIDING to OFF versus CRUISING to OFF, without keeping its own copy
         * of the previous state.
         */
        void onStateChanged(State2 oldState, State2 newState);
    }
}
