/*
 * Single process-wide broker that creates the Navigator once the terms and permission check
 * passes. requestNavigator queues listeners, and only the first queued listener starts a check.
 * The check result travels through NavigatorInitCallback and ErrorReportRunnable on the
 * single-thread background executor into deliver. deliver builds the navigator for code 0 and
 * posts results to the main executor. All shared fields are guarded by lock; factory calls and the
 * posting of addCallback notifications happen outside it.
 */
package com.google.android.libraries.navigation.internal.compass;

import static com.google.android.libraries.navigation.internal.common.Checks.checkNotNull;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.environment.NavEnvironment;
import com.google.android.libraries.navigation.internal.concurrent.MainExecutors;
import com.google.android.libraries.navigation.internal.lazy.LazySingleton;
import com.google.android.libraries.navigation.internal.startup.NavigatorStartup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Provides the singleton instance of Navigator for the app.
 */
public final class NavigatorProvider {

  /**
   * Built on first getInstance. The single-thread background executor runs check results and
   * navigator creation one at a time.
   */
  private static final LazySingleton<NavigatorProvider> INSTANCE =
      LazySingleton.of(
          () ->
              new NavigatorProvider(
                  NavigatorSession.FACTORY,
                  MainExecutors.MAIN,
                  Executors.newSingleThreadExecutor()));

  private final Executor backgroundExecutor;
  private final Executor mainExecutor;
  private final NavigatorFactory factory;

  private final Object lock = new Object();
  private final ArrayList<NavigatorCallback> callbacks = new ArrayList<>();
  private final ArrayList<NavigationApi.NavigatorListener> listeners = new ArrayList<>();
  private NavEnvironment environment;
  /**
   * Set on the first request and never cleared, even if that request fails.
   */
  private boolean requested = false;
  /**
   * Stays null after a failed check, so a later request starts a new check.
   */
  private Navigator navigator;

  private NavigatorProvider(
      NavigatorFactory factory, Executor mainExecutor, Executor backgroundExecutor) {
    this.factory = checkNotNull(factory);
    this.backgroundExecutor = checkNotNull(backgroundExecutor);
    this.mainExecutor = checkNotNull(mainExecutor);
  }

  public static NavigatorProvider getInstance() {
    return INSTANCE.get();
  }

  /**
   * True as soon as any request was made, whether or not a navigator exists yet.
   */
  public final boolean isInitialized() {
    synchronized (lock) {
      return requested;
    }
  }

  public final boolean hasNavigator() {
    synchronized (lock) {
      return navigator != null;
    }
  }

  /** Adds a listener for receiving Navigator or error callback. */
  public final void requestNavigator(NavEnvironment env,
      TermsChecker termsChecker, NavigationApi.NavigatorListener listener,
      TermsAndConditionsCheckOption checkOption) {
    synchronized (lock) {
      requested = true;
      if (navigator != null) {
        mainExecutor.execute(new ListenerReadyRunnable(listener, navigator));
        return;
      }
      listeners.add(listener);
      // Only the first waiting listener starts a check. Later ones share its result, because
      // deliver empties the whole list.
      if (listeners.size() == 1) {
        termsChecker.check(new NavigatorInitCallback(this, env), checkOption);
      }
    }
  }

  /**
   * Adds the given callback, which will be invoked when the singleton Navigator instance has been
   * created.
   */
  public final void addCallback(NavigatorCallback callback) {
    Navigator maybeNav;
    NavEnvironment env;
    // Both fields are read under the lock, but notification is posted after the lock is released.
    synchronized (lock) {
      maybeNav = navigator;
      env = environment;
      if (navigator == null) {
        callbacks.add(callback);
        return;
      }
    }

    mainExecutor.execute(new NavigatorReadyRunnable(callback, maybeNav, env));
  }

  /**
   * Removes the given callback.
   */
  public final void removeCallback(NavigatorCallback callback) {
    synchronized (lock) {
      callbacks.remove(callback);
    }
  }

  /**
   * Called on the background executor. The factory runs outside the lock, so getters and
   * registrations are not blocked during creation.
   */
  private void deliver(NavEnvironment env, @NavigationApi.ErrorCode int errorCode) {
    Navigator nav = null;
    if (errorCode == 0) {
      NavigatorStartup.begin();
      nav = factory.create(env);
    }
    List<NavigationApi.NavigatorListener> listenersCopy;
    List<NavigatorCallback> callbacksCopy;
    synchronized (lock) {
      this.navigator = nav;
      this.environment = env;
      // Callbacks are copied and cleared only on success; after a failure they stay registered for
      // a later navigator. Their runnable is queued before the listeners' one.
      if (nav != null) {
        callbacksCopy = new ArrayList<>(callbacks);
        callbacks.clear();
        mainExecutor.execute(new ReadyCallbacksRunnable(callbacksCopy, nav, env));
      }
      listenersCopy = new ArrayList<>(listeners);
      listeners.clear();
      // Waiting listeners get the navigator, or the error code when none was created.
      mainExecutor.execute(new ListenerNotifyRunnable(listenersCopy, nav, errorCode)
      );
    }
  }

  public static Executor getBackgroundExecutor(NavigatorProvider provider) {
    return provider.backgroundExecutor;
  }

  public static void deliverNavigator(
      NavigatorProvider provider, NavEnvironment env, int errorCode) {
    provider.deliver(env, errorCode);
  }

}
