/*
 * Runs up to two route requests for one navigation query and dispatches at most one result. fetch
 * starts a primary request through the directions sender when connected and, if asked, a secondary
 * one through the session opener with a 2 s deadline (5 s offline); when hasMultipleSteps is
 * false, neither starts and a fatal single-request error is dispatched instead. Retryable primary
 * errors are re-sent, and otherwise a primary error is held while the secondary may still answer.
 * Whichever path first claims the one-shot open flag posts a MixerDispatch and calls isReady on
 * the other request's handle; later answers post nothing.
 */
package com.google.android.libraries.navigation.internal.routingresults;

import android.app.Application;
import android.content.Context;

import com.google.android.libraries.navigation.internal.checks.Checks;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.clearcut.ScopedTimer;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange;
import com.google.android.libraries.navigation.internal.directions2.DirectionsRequestRunner;
import com.google.android.libraries.navigation.internal.tracking.Tracker;
import com.google.android.libraries.navigation.internal.results.ResultHolder;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.navconfig2.TransitProtos;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.routes3.SessionOpener;
import com.google.android.libraries.navigation.internal.routing2.RouteResponse;
import com.google.android.libraries.navigation.internal.routing3.RouteData;
import com.google.android.libraries.navigation.internal.routing4.RouteRequestBuilder;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;
import com.google.android.libraries.navigation.internal.rpc.StatusCheck;
import com.google.android.libraries.navigation.internal.routingsessions.Dormant;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.routeevents.RouteEvents;

import java.util.concurrent.TimeUnit;

public class RouteMixer {
    public static final Logger2 logger = Logger2.getLogger("com/google/android/libraries/navigation/internal/vf/e");
    /**
     * Online secondary deadline; scheduleRequest adds it to the elapsed clock.
     */
    private static final long shortDelayMillis = TimeUnit.SECONDS.toMillis(2);
    /**
     * Used instead when fetch is called with isOffline set.
     */
    private static final long longDelayMillis = TimeUnit.SECONDS.toMillis(5);
    private final Context context;
    private final Clock2 clock;
    private final ConnectivityMonitor connectivity;
    private final DirectionsRequestRunner sender;
    private final SessionOpener executor;
    private final ConfigProvider eventBus;
    private final ExecutorSource taskRunner;
    private final PropertyHelper eventSink;
    public final Tracker tracker;
    private final DirectionsDataExchange routeFactory;
    private final ScopedTimer activeLifecycle;
    private final ScopedTimer pendingLifecycle;
    /**
     * Handle of the in-flight primary request; each retry replaces it, and it receives isReady
     * when the secondary result is dispatched or on cancel.
     */
    private StatusCheck primaryCancelable;
    /**
     * Handle of the secondary session; it receives isReady when the primary result is dispatched
     * or on cancel.
     */
    private StatusCheck secondaryCancelable;
    /**
     * Set by startPrimary and also by startFallback, so a non-null value does not mean a network
     * request was sent; retries replace it with the next-retry request.
     */
    private DirectionsDataExchange.RequestParams currentRequest;
    /**
     * Non-null once a secondary request exists, which is what lets handleResponse hold back a
     * primary error.
     */
    private DirectionsDataExchange.RequestParams pendingRequest;
    /**
     * Primary error held for the secondary; once set, remainingDelayMillis returns 0 so a
     * secondary success goes out at once.
     */
    private ResultHolder.ResultData deferredStatus;
    /**
     * Elapsed-clock time after which a secondary success is no longer held back for the primary.
     */
    private long deadlineMillis;
    /**
     * One-shot gate: claimDispatch turns it false and nothing turns it back, so only the first
     * dispatch posts a result.
     */
    private boolean open = true;
    /**
     * Set when the secondary failed while no primary error was held, so a later primary error is
     * dispatched instead of deferred.
     */
    private boolean secondaryFailed;
    /**
     * Primary callbacks: successes and final errors both go through handleResponse.
     */
    private final ResponseCallback<TransitProtos.Navigation, RouteResult> primaryListener = new ResponseCallback<TransitProtos.Navigation, RouteResult>() {
        @Override
        public final void onResponse(RpcRequest<TransitProtos.Navigation> request, RouteResult result) {
            RouteMixer.handleResponseFor(RouteMixer.this, result, null);
        }

        @Override
        public final void onResponse(RpcRequest<TransitProtos.Navigation> request, RpcStatus status) {
            ResultHolder.ResultData code = status.code;
            // A retryable error posts Dormant through notifyDormant unless it is one of three
            // excluded codes, swaps in the next-retry request and sends it, replacing the primary
            // handle; nothing is dispatched on this path.
            if (RouteMixer.this.currentRequest != null && RouteMixer.this.currentRequest.shouldRetry(code)) {
                RouteMixer.reportStatus(RouteMixer.this, code);
                Checks.checkNotNull(RouteMixer.this.currentRequest);
                RouteMixer retryTarget = RouteMixer.this;
                RouteMixer.setCurrentRequest(retryTarget, RouteMixer.this.currentRequest.withNextRetry());
                Checks.checkNotNull(RouteMixer.this.currentRequest);
                RouteMixer sendTarget = RouteMixer.this;
                RouteMixer.setPrimaryCancelable(sendTarget, RouteMixer.getSender(sendTarget).execute(RouteMixer.this.currentRequest));
                return;
            }
            // Not retryable, or no current request: the error is passed on, where it may still be
            // deferred.
            RouteMixer.handleResponseFor(RouteMixer.this, null, status.code);
        }
    };
    /**
     * Secondary callbacks: both outcomes go to dispatchWhenReady, which defers, dispatches or
     * drops them.
     */
    private final ResponseCallback<TransitProtos.Navigation, RouteResult> secondaryListener = new ResponseCallback<TransitProtos.Navigation, RouteResult>() {
        @Override
        public final void onResponse(RpcRequest<TransitProtos.Navigation> request, RouteResult result) {
            RouteMixer.dispatchFor(RouteMixer.this, result, null);
        }

        @Override
        public final void onResponse(RpcRequest<TransitProtos.Navigation> request, RpcStatus status) {
            ResultHolder.ResultData code = status.code;
            RouteMixer.dispatchFor(RouteMixer.this, null, code);
        }
    };

    /**
     * Only stores collaborators; nothing runs until fetch. The lifecycle helpers tolerate null
     * timers.
     */
    public RouteMixer(Application application, Clock2 clock, ConnectivityMonitor connectivity, DirectionsRequestRunner sender, SessionOpener executor, ConfigProvider eventBus, ExecutorSource taskRunner, PropertyHelper eventSink, DirectionsDataExchange routeFactory, Tracker tracker, ScopedTimer activeLifecycle, ScopedTimer pendingLifecycle) {
        this.context = application;
        this.clock = clock;
        this.connectivity = connectivity;
        this.sender = sender;
        this.executor = executor;
        this.eventBus = eventBus;
        this.taskRunner = taskRunner;
        this.eventSink = eventSink;
        this.tracker = tracker;
        this.routeFactory = routeFactory;
        this.activeLifecycle = activeLifecycle;
        this.pendingLifecycle = pendingLifecycle;
    }

    /**
     * Builds a RouteResult from the request itself (its proto, creation time, uncertain-from-point
     * flag and travel mode) for any dispatch that has no result of its own.
     */
    private final RouteResult toResponse(DirectionsDataExchange.RequestParams request) {
        TransitProtos.Navigation navigation = request.getProto();
        return RouteResult.fromResponse(navigation, request.getCreationTimeMillis(), null, this.context, request.hasUncertainFromPoint(), DirectionsDataExchange.getTravelMode(navigation));
    }

    private final void postResult(RouteResult result, ResultHolder.ResultData status) {
        this.eventBus.post(new MixerDispatch(this, result, status));
    }

    /**
     * Delay before a secondary success is delivered: zero with no primary request or with a
     * primary error already held, otherwise the time left to the deadline floored at 0. Example:
     * online scheduling at elapsed 10000 sets the deadline to 12000; a secondary answer at 10500
     * waits 1500 ms, one at 13000 waits 0.
     */
    private final synchronized long remainingDelayMillis() {
        if (this.currentRequest == null) {
            return 0L;
        }
        if (this.deferredStatus != null) {
            return 0L;
        }
        return Math.max(this.deadlineMillis - this.clock.elapsedMillis(), 0L);
    }

    /**
     * Primary-path dispatch; currentRequest must be set even when a result is given, because a
     * null result is replaced by toResponse of it. If the gate is already taken nothing is posted.
     */
    private final void finishDispatch(RouteResult result, ResultHolder.ResultData status) {
        Checks.checkNotNull(this.currentRequest);
        RouteResult response = result != null ? result : toResponse(this.currentRequest);
        Checks.checkNotNull(response);
        if (claimDispatch()) {
            postResult(response, status);
            // After winning, the secondary handle gets isReady, mirroring what deliverResponse
            // does to the primary handle.
            StatusCheck secondary = this.secondaryCancelable;
            if (secondary != null) {
                secondary.isReady();
            }
        }
    }

    /**
     * Chooses which requests to start and returns this. now comes from nowMillis and is passed to
     * each created request, while the secondary deadline uses elapsedMillis.
     */
    public final RouteMixer fetch(TransitProtos.Navigation navigation, boolean supportMultiroute, boolean shouldRequestAlternative, boolean isOffline) {
        long now = this.clock.nowMillis();
        if (DirectionsDataExchange.hasMultipleSteps(navigation)) {
            // Connectivity only decides whether the primary runs; the secondary runs whenever
            // requested, connected or not.
            boolean isReady = this.connectivity.isConnected();
            if (isReady) {
                startPrimary(navigation, supportMultiroute, now);
            }
            if (shouldRequestAlternative) {
                startSecondary(navigation, supportMultiroute, now, isOffline);
            }
            // With neither request started, Dormant is posted and the fatal-error fallback still
            // produces a dispatch.
            if (!isReady && !shouldRequestAlternative) {
                startRequest(navigation, now);
            }
        } else {
            startFallback(navigation, now);
        }
        return this;
    }

    private void startFallback(TransitProtos.Navigation navigation, long now) {
        // Stored so finishDispatch has a request to build the fallback RouteResult from.
        storeCurrentRequest(RouteRequestFactory.createRequest(this.context, navigation, now, false, this.primaryListener, this.routeFactory));
        this.taskRunner.execute(() -> {
            // Runs on the task runner, not inline; with no pendingRequest the error goes straight
            // to finishDispatch.
            handleResponse(null, ResultHolder.ResultData.SINGLE_REQUEST_FATAL_ERROR);
        }, ExecutorHook.NAVIGATION_INTERNAL);
    }

    private void startPrimary(TransitProtos.Navigation navigation, boolean supportMultiroute, long now) {
        DirectionsDataExchange.RequestParams request = RouteRequestFactory.createRequest(this.context, navigation, now, supportMultiroute, this.primaryListener, this.routeFactory);
        storeCurrentRequest(request);
        // Calls cancel on the active timer before sending; handleResponse calls stop on it when a
        // result arrives.
        stopLifecycle(this.activeLifecycle);
        this.primaryCancelable = this.sender.execute(request);
    }

    private void startSecondary(TransitProtos.Navigation navigation, boolean supportMultiroute, long now, boolean isOffline) {
        DirectionsDataExchange.RequestParams request = RouteRequestFactory.createRequest(this.context, navigation, now, supportMultiroute, this.secondaryListener, this.routeFactory);
        // Deadline and pendingRequest are set before the session opens, so even an immediate
        // answer sees them.
        scheduleRequest(request, isOffline);
        RouteMixer.stopLifecycle(this.pendingLifecycle);
        this.secondaryCancelable = this.executor.openSession(request.getProto(), request.getOptions(), request.getCallback(), ExecutorHook.BACKGROUND_THREADPOOL);
    }

    /**
     * Synchronized test-and-set on open that returns true to only one caller over the mixer's
     * life.
     */
    private final synchronized boolean claimDispatch() {
        if (!this.open) {
            return false;
        }
        this.open = false;
        return true;
    }

    /**
     * Copies both handles under the lock, then calls isReady on each outside it; either may be
     * null if that request never started.
     */
    public final void cancel() {
        StatusCheck primary;
        StatusCheck secondary;
        synchronized (this) {
            primary = this.primaryCancelable;
            secondary = this.secondaryCancelable;
        }
        if (primary != null) {
            primary.isReady();
        }
        if (secondary != null) {
            secondary.isReady();
        }
    }

    /**
     * Offline with no secondary requested: posts Dormant on the task runner, then takes the same
     * fatal-error fallback as the single-step case.
     */
    private void startRequest(TransitProtos.Navigation proto, long now) {
        this.taskRunner.execute(() -> this.eventBus.post(new Dormant()), ExecutorHook.NAVIGATION_INTERNAL);
        startFallback(proto, now);
    }

    /**
     * A result stops the active timer. An error is held back while a secondary request may still
     * answer and nothing has been dispatched yet; otherwise it is dispatched straight away.
     */
    private final synchronized void handleResponse(RouteResult result, ResultHolder.ResultData status) {
        if (result != null) {
            finishLifecycle(this.activeLifecycle);
        }
        // Keep the error while the secondary request may still answer.
        if (status != null && this.pendingRequest != null && this.open && !this.secondaryFailed) {
            // Example: the primary fails while the secondary is pending and has not failed; the
            // error is kept, a later secondary failure dispatches it, and a secondary success is
            // delivered with no delay.
            this.deferredStatus = status;
        } else {
            // Results, errors with no secondary, errors after a secondary failure, and anything
            // after the gate closed land here; finishDispatch posts nothing for the last.
            finishDispatch(result, status);
        }
    }

    /**
     * Secondary-path decision: stops the pending timer on every answer, then ignores the answer if
     * a result was already dispatched.
     */
    private final synchronized void dispatchWhenReady(RouteResult result, ResultHolder.ResultData status) {
        finishLifecycle(this.pendingLifecycle);
        if (this.open) {
            // A failed secondary answer falls back to an error held from the primary request.
            if (!isSuccess(result) && this.currentRequest != null) {
                ResultHolder.ResultData deferred = this.deferredStatus;
                if (deferred != null) {
                    finishDispatch(null, deferred);
                    return;
                }
                // With no primary error yet, the failure is remembered so the primary's eventual
                // error is dispatched rather than held.
                this.secondaryFailed = true;
                return;
            }
            // A success, or any answer when there is no primary request, is delivered on the
            // background pool after remainingDelayMillis; the primary may still claim the gate
            // during that wait, and deliverResponse then posts nothing.
            this.taskRunner.execute(() -> {
                deliverResponse(result, status);
            }, ExecutorHook.BACKGROUND_THREADPOOL, remainingDelayMillis());
        }
    }

    /**
     * Secondary-path dispatch: needs pendingRequest, and only the gate's claimant posts. A
     * non-null result also posts RouteEvents when its route data, the request proto and the
     * directions are all present; a null result is replaced by toResponse of the pending request.
     */
    public final void deliverResponse(RouteResult result, ResultHolder.ResultData status) {
        RouteResult response;
        DirectionsDataExchange.RequestParams request = this.pendingRequest;
        Checks.checkNotNull(request);
        if (claimDispatch()) {
            if (result != null) {
                RouteData data = result.response;
                if (data != null) {
                    TransitProtos.Navigation navigation = request.getProto();
                    TransitProtos.Directions directions = data.directions;
                    if (navigation != null && directions != null) {
                        this.eventBus.post(RouteEvents.of(navigation, directions));
                    }
                }
            } else {
                result = toResponse(request);
            }
            response = result;
            postResult(response, status);
            // The primary handle gets isReady only after the result has been posted.
            StatusCheck primary = this.primaryCancelable;
            if (primary != null) {
                primary.isReady();
            }
            // The request event is emitted to eventSink only when the dispatched result carries
            // route data.
            RouteData data2 = response.response;
            if (data2 != null) {
                RouteRequestBuilder event = new RouteRequestBuilder(this.clock, request.getProto(), data2.directions);
                this.eventSink.emit(event);
            }
        }
    }

    /**
     * Null-tolerant wrapper that calls stop; used when an answer arrives.
     */
    private static void finishLifecycle(ScopedTimer scopedTimer) {
        if (scopedTimer != null) {
            scopedTimer.stop();
        }
    }

    /**
     * Null-tolerant wrapper that calls cancel; used when a request starts.
     */
    private static void stopLifecycle(ScopedTimer scopedTimer) {
        if (scopedTimer != null) {
            scopedTimer.cancel();
        }
    }

    /**
     * Synchronized to match the locked reads of currentRequest in remainingDelayMillis and
     * handleResponse.
     */
    private final synchronized void storeCurrentRequest(DirectionsDataExchange.RequestParams request) {
        this.currentRequest = request;
    }

    private final synchronized void scheduleRequest(DirectionsDataExchange.RequestParams request, boolean isOffline) {
        this.pendingRequest = request;
        // Example: at elapsed 40000, offline gives a deadline of 45000 and online gives 42000.
        this.deadlineMillis = this.clock.elapsedMillis() + (isOffline ? longDelayMillis : shortDelayMillis);
    }

    private final void notifyDormant(ResultHolder.ResultData status) {
        // Dormant is posted for every code except the auth-token error and the two single-request
        // errors.
        if (!(status == ResultHolder.ResultData.INVALID_GAIA_AUTH_TOKEN || status == ResultHolder.ResultData.SINGLE_REQUEST_ERROR || status == ResultHolder.ResultData.SINGLE_REQUEST_FATAL_ERROR)) {
            this.eventBus.post(new Dormant());
        }
    }

    /**
     * A null result or any status other than SUCCESS counts as failure.
     */
    private static boolean isSuccess(RouteResult result) {
        return result != null && result.status == ((RouteResponse.ResultCode) null).SUCCESS;
    }

    /**
     * Static bridges that the anonymous listeners use to reach the mixer's private state and
     * methods.
     */
    public static DirectionsDataExchange.RequestParams getCurrentRequest(RouteMixer mixer) {
        return mixer.currentRequest;
    }

    public static void setCurrentRequest(RouteMixer mixer, DirectionsDataExchange.RequestParams request) {
        mixer.storeCurrentRequest(request);
    }

    public static void reportStatus(RouteMixer mixer, ResultHolder.ResultData status) {
        mixer.notifyDormant(status);
    }

    public static void dispatchFor(RouteMixer mixer, RouteResult result, ResultHolder.ResultData status) {
        mixer.dispatchWhenReady(result, status);
    }

    public static void setPrimaryCancelable(RouteMixer mixer, StatusCheck cancelable) {
        mixer.primaryCancelable = cancelable;
    }

    public static DirectionsRequestRunner getSender(RouteMixer mixer) {
        return mixer.sender;
    }

    public static void handleResponseFor(RouteMixer mixer, RouteResult result, ResultHolder.ResultData status) {
        mixer.handleResponse(result, status);
    }
}
