/*
 * Sends one client-parameters request and reports its outcome asynchronously. fetch() stores the
 * ClientInfo on the fetch client's request context, opens a trace and starts a ScopedTimer from
 * the clientParametersFetchTime metric, builds a SettingsList with RequestInfoBuilder, then sends
 * it through the RPC client on the background thread pool. The wrapping callback stops the timer
 * and closes the trace before forwarding either the status or the StepList response to the
 * caller's callback, and the StatusCheck from send() is returned unchanged.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import android.content.Context;

import com.google.android.libraries.navigation.internal.lazyinject.Provider;
import com.google.android.libraries.navigation.internal.clearcut.EventMetric;
import com.google.android.libraries.navigation.internal.clearcut.ScopedTimer;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.metrics2.ClientMetrics;
import com.google.android.libraries.navigation.internal.navconfig2.SettingsList;
import com.google.android.libraries.navigation.internal.navconfig2.StepList;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;
import com.google.android.libraries.navigation.internal.rpc.StatusCheck;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.fetch.FetchComponents.FetchClient;
import com.google.android.libraries.navigation.internal.fetch.CacheStore;
import com.google.android.libraries.navigation.internal.auth.AuthManager;
import com.google.android.libraries.navigation.internal.clientinfo.ClientInfo;

import java.util.Locale;

class ClientParametersFetcher {
    private final Context context;
    private final ClientFactory config;
    /**
     * Its get() is called twice per fetch(): once to set the request context and once to reach the
     * RPC client.
     */
    private final Provider<FetchClient> fetchProvider;
    private final Provider<MetricSink> settingsProvider;
    private final Provider<RequestFactory> timingProvider;
    private final Provider<AuthManager> authProvider;
    private final Provider<CacheStore> cacheProvider;
    private final NavigationContext paramsSource;

    private static final Logger2 LOGGER = Logger2.create("com/google/android/libraries/navigation/internal/jv/j");

    public ClientParametersFetcher(Context context, ClientFactory config, Provider<FetchClient> fetchProvider,
                                   Provider<MetricSink> settingsProvider, Provider<RequestFactory> timingProvider,
                                   Provider<AuthManager> authProvider, Provider<CacheStore> cacheProvider,
                                   NavigationContext paramsSource) {
        this.context = context;
        this.config = config;
        this.fetchProvider = fetchProvider;
        this.settingsProvider = settingsProvider;
        this.timingProvider = timingProvider;
        this.authProvider = authProvider;
        this.cacheProvider = cacheProvider;
        this.paramsSource = paramsSource;
    }

    public StatusCheck fetch(ClientInfo clientInfo, Locale locale,
                            ResponseCallback<SettingsList, StepList> callback) {
        // Opened here and closed in whichever callback method runs, so the trace spans the whole
        // round trip; the name and the value 1 must match both Trace.end calls.
        Trace.begin("ClientParametersFetcher.fetch", 1);
        // Set before the request is built and sent, so the client info is on the request context
        // when send() runs.
        fetchProvider.get().getRequestContext()
            .clientInfo = clientInfo;
        // Started before the request is built, so the measured time covers creating the
        // SettingsList as well as the round trip.
        final ScopedTimer timer = ((EventMetric) settingsProvider.get()
            .getMetric(ClientMetrics.clientParametersFetchTime)).startTimer();
        SettingsList settings = createParams(clientInfo, locale);
        return fetchProvider.get().getRpcClient()
            .send(settings,
                // Stops the timer and ends the trace before handing the result to the caller.
                new ResponseCallback<SettingsList, StepList>() {
                    @Override
                    public void onResponse(RpcRequest<SettingsList> request, RpcStatus status) {
                        timer.stop();
                        Trace.end("ClientParametersFetcher.fetch", 1);
                        // Both overloads stop the timer before forwarding, so the metric excludes
                        // the time the caller spends handling the result.
                        callback.onResponse(request, status);
                    }

                    @Override
                    public void onResponse(RpcRequest<SettingsList> request, StepList response) {
                        timer.stop();
                        Trace.end("ClientParametersFetcher.fetch", 1);
                        callback.onResponse(request, response);
                    }
                }, ExecutorHook.BACKGROUND_THREADPOOL);
    }

    private SettingsList createParams(ClientInfo clientInfo, Locale locale) {
        // A new RequestInfoBuilder is made per request from the stored context, config and
        // providers; it builds the SettingsList from paramsSource and the locale, with the final
        // argument fixed to false.
        return new RequestInfoBuilder(context, config, timingProvider, authProvider)
            .buildRequestInfo(paramsSource, locale, false);
    }
}
