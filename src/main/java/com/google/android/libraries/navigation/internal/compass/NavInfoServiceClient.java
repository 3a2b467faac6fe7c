package com.google.android.libraries.navigation.internal.compass;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.internal.compass.NavInfoBundling.NavInfoBundleWriter;
import com.google.android.libraries.navigation.internal.compass.NavInfoTypes.NavInfo;
import com.google.android.libraries.navigation.internal.compass.NavInfoTypes.StepInfo;
import com.google.android.libraries.navigation.internal.events.NavigationUpdateSource;
import com.google.android.libraries.navigation.internal.guidance.NavigationUpdate;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;

import java.util.Arrays;

/**
 * A NavInfoServiceClient can be used to propagate navigation state to a bound service.
 *
 * <p>It exposes an interface to bind to an Android Service and exchange messages with it, sending
 * navigation updates. It additionally adds nav listeners to react to changes in routes.
 */
public class NavInfoServiceClient {
  /**
   * The path string is the logging tag and is kept as written.
   */
  private static final Logger2 logger =
      Logger2.forPath("com/google/android/libraries/navigation/internal/xi/t");
  private ServiceConnection serviceConnection;
  private final NavigationUpdateSource alertSource;
  /**
   * Any reroute sends an idle message, so the service knows guidance is paused until the next
   * update.
   */
  private final Navigator.ReroutingListener reroutingListener = this::sendIdle;
  private final Navigator.RouteChangedListener routeChangedListener = new RouteChangeListener(this);
  private final Context context;
  private final Navigator navigator;
  private final StepConverter stepConverter;

  /**
   * Clamped to 0..1000 by setStepsAhead; zero means no upcoming steps are sent.
   */
  private int stepsAhead;

  private NavInfoBundleWriter infoWriter;

  /**
   * Cached conversion of the current leg's steps; null forces a reconversion on the next update.
   */
  public StepInfo[] routeSteps;

  public Messenger messenger;

  /**
   * Set only when the service connection reports a binder, not when bind() returns.
   */
  public boolean connected;

  /**
   * Set when bindService succeeds and cleared only by unbind().
   */
  private boolean bound;

  public NavInfoServiceClient(
      Navigator navigator,
      Context context,
      NavigationUpdateSource alertSource,
      StepConverter stepConverter) {
    serviceConnection = new MessengerServiceConnection(this);
    this.navigator = navigator;
    this.context = context;
    this.alertSource = alertSource;
    this.stepConverter = stepConverter;
    this.connected = false;
  }

  /**
   * Reset the internal state of this object, deregister itself from listeners and null any
   * information about the route it missed on.
   *
   * <p>Reset also marks the client as not connected.
   */
  @VisibleForTesting
  public final void reset() {
    messenger = null;
    connected = false;
    stepsAhead = 0;
    routeSteps = null;
    // Listeners are detached here so a disconnected client stops receiving navigation callbacks.
    alertSource.setListener(null);
    this.navigator.removeReroutingListener(reroutingListener);
    this.navigator.removeRouteChangedListener(routeChangedListener);
  }

  /**
   * Send an idle message to the connected service. If no service is connected, the message is
   * dropped.
   *
   * <p>This method is a noop if the client is not bound to a service.
   */
  @VisibleForTesting
  public final void sendIdle() {
    if (!connected) {
      return;
    }
    sendInfo(new NavInfo(2, null, new StepInfo[0], false, null, null, null,
        null, null, null));
  }

  /**
   * Send a navigation stopped message to the connected service. If no service is connected, the
   * message is dropped.
   *
   * <p>This method is a noop if the client is not bound to a service.
   */
  public final void sendStop() {
    if (!connected) {
      return;
    }
    sendInfo(new NavInfo(3, null, new StepInfo[0], false, null,
        null, null, null, null, null));
  }

  /**
   * Unbind a connected client from the current service connection.
   *
   * @return true if the client was bound and was unbound; false if the client was already not
   *     bound and the call is a noop.
   */
  public final boolean unbind() {
    if (!bound) {
      return false;
    }
    bound = false;
    context.unbindService(serviceConnection);
    reset();
    return true;
  }

  /**
   * Handle a {@link NavigationUpdate} delivered to the client and send it to the connected
   * service.
   *
   * <p>The route steps are only converted again when their number changes.
   *
   * @param update the update to package in a {@link NavInfo} to send to the service.
   */
  @VisibleForTesting
  public final void handleNavUpdate(NavigationUpdate update) {
    RouteLeg leg = update.routeLeg;
    // Updates without a leg or current step carry nothing to send and are dropped.
    if (leg == null || update.currentStep == null) {
      return;
    }
    boolean routeChanged = false;
    // Only a change in step count is detected here; other route changes rely on
    // RouteChangeListener clearing the cache.
    if (routeSteps == null || leg.steps.length != routeSteps.length) {
      routeChanged = true;
      routeSteps = stepConverter.toStepInfos(leg.steps);
    }
    StepInfo[] upcomingSteps = new StepInfo[0];
    if (stepsAhead > 0) {
      // Upcoming steps start after the current one, e.g. index 3 with stepsAhead 2 copies steps 4
      // and 5.
      int currentStep = update.currentStep.index + 1;
      // The end is capped at the array length, so near the last step the array is shorter or
      // empty.
      upcomingSteps = Arrays.copyOfRange(routeSteps, currentStep,
          Math.min(routeSteps.length, currentStep + stepsAhead));
    }
    // Message type 1 carries live guidance; sendIdle uses 2 and sendStop uses 3.
    NavInfo info = new NavInfo(1,
        routeSteps[update.currentStep.index],
        upcomingSteps,
        routeChanged,
        update.currentStepDistance,
        update.remainingDistance,
        update.currentStepTime(),
        update.nextDestinationDistance,
        update.remainingTime(),
        update.nextDestinationTime
    );
    sendInfo(info);
  }

  /**
   * Send the requested info to the connected service, creating the bundle writer on first use.
   *
   * @param info to convert to bundle and send.
   */
  private void sendInfo(NavInfo info) {
    // Both checks are needed because the messenger is set before the connected flag.
    if (messenger == null || !connected) {
      return;
    }
    if (this.infoWriter == null) {
      this.infoWriter = NavInfoBundleWriter.createInstance();
    }
    Message message = Message.obtain();
    // The service must recognise this message code to read the bundle.
    message.what = 7200;
    message.setData(infoWriter.writeNavInfoToBundle(info));
    try {
      // A send failure is ignored; disconnection is handled by onServiceDisconnected.
      messenger.send(message);
    } catch (RemoteException ignore) {
    }
  }

  @VisibleForTesting
  private final void setStepsAhead(int stepsAhead) {
    // Negative values become 0 and values above 1000 become 1000.
    this.stepsAhead = Math.max(0, Math.min(stepsAhead, 1000));
  }

  /**
   * Bind to the provided service.
   *
   * <p>Binding to a service that cannot be bound causes this method to return false.
   *
   * <p>This method is a noop if the client is already bound to a service.
   *
   * @param pkgName package of the service to bind to
   * @param serviceClass class of the service to bind to
   * @param stepsAhead number of upcoming steps sent with each NavInfo, limited to 0 to 1000.
   * @return true if binding was successful, false if not or already bound.
   */
  public final boolean bind(String pkgName, String serviceClass,
      int stepsAhead) {
    // A bound but not yet connected client can be bound again, because connected is set only by
    // the callback.
    if (connected) {
      return false;
    }
    Intent intent = new Intent();
    intent.setComponent(new ComponentName(pkgName, serviceClass));
    // On failure nothing is registered and stepsAhead keeps its previous value.
    if (!context.bindService(
        intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
      return false;
    }
    // Listeners are added only after a successful bindService call, so a failed bind leaves no
    // callbacks.
    bound = true;
    setStepsAhead(stepsAhead);
    alertSource.setListener(this::handleNavUpdate);
    navigator.addReroutingListener(reroutingListener);
    navigator.addRouteChangedListener(routeChangedListener);
    return true;
  }
}
