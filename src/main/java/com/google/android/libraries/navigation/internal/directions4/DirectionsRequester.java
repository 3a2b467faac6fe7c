/*
 * Runs offline directions requests on a TaskScheduler and exposes each one as a cancellable
 * session. openSession supplies a route computer factory and the Directions parser to
 * startRequest. startRequest builds the Settings2 proto with RequestBuilder and a single-try
 * RpcRequest that is handed back to the listener with each outcome. It then creates a Callable
 * that serializes the settings and the request, runs the computer and parses the returned bytes.
 * The scheduler's future is wired to a DirectionsCallback on the executor resolved from the
 * caller's hook, and a CancellableFuture is returned.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.apps.gmm.offline.routing.OfflineRouter;
import com.google.android.libraries.navigation.internal.aae.Checks;
import com.google.android.libraries.navigation.internal.aae.Crashes;
import com.google.android.libraries.navigation.internal.aae.Supplier;
import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.settings.SettingsProto.Settings2;
import com.google.android.libraries.navigation.internal.afo.ClientInfoSource;
import com.google.android.libraries.navigation.internal.afo.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.afo.ProtoException;
import com.google.android.libraries.navigation.internal.afo.ProtoMessage;
import com.google.android.libraries.navigation.internal.afo.ProtoType;
import com.google.android.libraries.navigation.internal.afu.AccountProtos.Account;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.Directions;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.Navigation;
import com.google.android.libraries.navigation.internal.eo.ClientInfoHolder;
import com.google.android.libraries.navigation.internal.routes3.SessionOpener;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.rpc.RetryTracker;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;
import com.google.android.libraries.navigation.internal.rpc.RpcRequestBuilder;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;
import com.google.android.libraries.navigation.internal.rpc.StatusCheck;
import com.google.android.libraries.navigation.internal.kf.Transport;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.wu.TaskScheduler;
import com.google.android.libraries.navigation.internal.zy.Futures;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * An implementation of {@link SessionOpener} that computes directions with the offline backend.
 *
 * {@link DirectionsCallback} is registered as a callback for the completed result, and passes
 * the result as well as any exceptions back to the given {@link ResponseCallback}.
 */
public final class DirectionsRequester implements SessionOpener {
  /**
   * Queue that receives every getDirections task. Its executor is also where DirectionsCallback
   * rethrows Errors.
   */
  private final TaskScheduler scheduler;
  /**
   * Read inside the computer supplier, which the callable calls on the scheduler thread, so each
   * request uses the router current when its task runs.
   */
  private final Supplier<OfflineRouter> routeSupplier;
  /**
   * Resolves the ExecutorHook given to openSession into the executor on which DirectionsCallback
   * runs.
   */
  private final ExecutorSource session;
  private final RequestBuilder requestFactory;

  public DirectionsRequester(ExecutorSource session, RequestBuilder requestFactory,
      TaskScheduler requestQueue,
      TaskScheduler taskScheduler,
      Supplier<Object> supplier,
      Supplier<OfflineRouter> routeSupplier) {
    this.session = session;
    this.requestFactory = requestFactory;
    this.scheduler = taskScheduler;
    this.routeSupplier = routeSupplier;
  }

  @Override
  public StatusCheck openSession(Navigation request,
      Transport clientInfo,
      ResponseCallback<Navigation, Directions> listener,
      ExecutorHook caller) {
    return startRequest(
        "getDirections",
        scheduler,
        request,
        clientInfo,
        () -> {
          OfflineRouter value = routeSupplier.get();
          // A null router throws NullPointerException inside the task. The future then fails, and
          // DirectionsCallback logs it and answers SERVER_ERROR.
          Objects.requireNonNull(value);
          return new OfflineRouteCallable(value);
        },
        (ProtoType) Directions.DEFAULT_INSTANCE.dynamicMethod(
            ProtoMessage.MethodToInvoke.GET_PARSER, null),
        listener,
        caller);
  }

  /**
   * Build and start a request, including all the wiring involved to turn this into an RPC session.
   */
  private <Q extends ClientInfoSource, S extends ClientInfoSource> StatusCheck startRequest(
      String taskName,
      TaskScheduler queue,
      Q request,
      Transport clientInfo,
      Supplier<RouteComputer> computerSupplier,
      ProtoType<S> typeInfo,
      ResponseCallback<Q, S> listener,
      ExecutorHook flushSemaphore) {
    // Settings are built once, on the calling thread. The callable captures them, and their bytes
    // become the computer's first argument.
    Settings2 settings = requestFactory.buildRequest(clientInfo.clientInfo);
    RpcRequestBuilder builder = new RpcRequestBuilder<>();
    builder.request = request;
    builder.account = clientInfo.account;
    builder.tracker = new RetryTracker(null);
    // The descriptor records a single try. The callable below is submitted only once.
    RpcRequestBuilder singleTryBuilder = builder.setNumTries(1);
    Account primaryValue = settings.primaryValue;
    // Uses the default Account when the settings have no primaryValue. RequestBuilder leaves it
    // unset unless the config has a primary value and auth info exists.
    singleTryBuilder.clientInfo =
        new ClientInfoHolder(primaryValue == null ? Account.DEFAULT_INSTANCE : primaryValue);
    RpcRequest rpc = singleTryBuilder.build();
    final Callable<S> callable =
        () -> {
          RouteComputer routeCalculator = computerSupplier.get();
          byte[] bytes = routeCalculator.compute(settings.toByteArray(), request.toByteArray());
          // A null result becomes UNSUPPORTED_REQUEST_TYPE. DirectionsCallback converts it with
          // RpcStatus.fromThrowable.
          if (bytes == null) {
            throw new OfflineBackendException(RpcStatus.UNSUPPORTED_REQUEST_TYPE);
          }

          try {
            return (S) typeInfo.parse(bytes, ExtensionRegistry.getEmptyRegistry());
          } catch (ProtoException e) {
            // Unparseable bytes become MALFORMED_MESSAGE, with the parse error kept as the cause.
            throw new OfflineBackendException(RpcStatus.MALFORMED_MESSAGE.withCause(e));
          }
        };

    ListenableFuture future = queue.submitCallable(taskName, callable);
    // Callbacks run on the executor resolved from the caller's hook. Checks.checkNotNull requires
    // that executor to exist.
    Futures.addCallback(future, new DirectionsCallback(listener, rpc, queue),
        Checks.checkNotNull(session.get(flushSemaphore)));
    // Cancelling through the returned check does not interrupt a computation already running. The
    // callback then sees a CancellationException.
    return new CancellableFuture(future);
  }

  /**
   * Reports the failure and rethrows it on the given executor.
   */
  public static void reportFailure(Throwable t, Executor flushSemaphore) {
    // Wrapping in RuntimeException lets any Throwable be thrown from the Runnable. The throw
    // happens on the executor's thread, so reportFailure itself returns normally.
    flushSemaphore.execute(
        () -> {
          Crashes.report(t);
          throw new RuntimeException(t);
        });
  }
}
