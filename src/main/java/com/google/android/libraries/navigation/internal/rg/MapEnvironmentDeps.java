/*
 * Holds the inputs for one map environment: resources, a vector source map, an application
 * context, an optional LoginBindingBase host and a label. It also offers static builders called by
 * other factories, such as createExecutorConfig from ExecutorConfigFactory and
 * createRequestManager from MapEnvironmentFactory. The instance methods choose between the host
 * and a fallback: a non-null host supplies the location and the refresh callback, otherwise
 * ConfigCache and the RuntimeController do. All fields are final, so these choices stay fixed for
 * the object's life.
 */
package com.google.android.libraries.navigation.internal.rg;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.u.AdvertisingIdProvider;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.binding.LocationSource;
import com.google.android.libraries.navigation.internal.binding.LoginBindingBase;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.kd.ClientIdRegistry;
import com.google.android.libraries.navigation.internal.clientproto.ClientProtoConfig;
import com.google.android.libraries.navigation.internal.clientproto.ClientProtoDescriptor;
import com.google.android.libraries.navigation.internal.clientproto.ClientProtoOption;
import com.google.android.libraries.navigation.internal.collect.ImmutableIntMap;
import com.google.android.libraries.navigation.internal.collect.IndexMapBuilder;
import com.google.android.libraries.navigation.internal.configs.ConfigProvider;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.events.EventRecorder;
import com.google.android.libraries.navigation.internal.events.StubEventRecorder;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.NamedThreadFactory;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.ee.IncognitoController;
import com.google.android.libraries.navigation.internal.ee.IncognitoStatusImpl;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.jobs.JobRunner;
import com.google.android.libraries.navigation.internal.jobs.JobScheduler;
import com.google.android.libraries.navigation.internal.lazy.LazyValue;
import com.google.android.libraries.navigation.internal.navconfig2.ProtoFieldTypes;
import com.google.android.libraries.navigation.internal.qz.PinDataSource;
import com.google.android.libraries.navigation.internal.qz.PinFlags;
import com.google.android.libraries.navigation.internal.providers.ConfigCache;
import com.google.android.libraries.navigation.internal.requests.ExecutorConfig;
import com.google.android.libraries.navigation.internal.requests.RequestBatch;
import com.google.android.libraries.navigation.internal.requests.RequestManager;
import com.google.android.libraries.navigation.internal.kc.RouteOptionsStore;
import com.google.android.libraries.navigation.internal.routes.RouteExtras;
import com.google.android.libraries.navigation.internal.runtime.RuntimeController;
import com.google.android.libraries.navigation.internal.scheduling.ListeningScheduler;
import com.google.android.libraries.navigation.internal.session.SessionResolver;
import com.google.android.libraries.navigation.internal.lazy.LazySingleton;
import com.google.android.libraries.navigation.internal.requeststate.RequestState;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.trace.Trace;
import com.google.android.libraries.navigation.internal.trace.TraceSection;
import com.google.android.libraries.navigation.internal.util.DeviceInfo;
import com.google.android.libraries.navigation.internal.version.VersionConfig;
import com.google.android.libraries.navigation.internal.version.VersionInfo;

import app.render.EglHandles;
import app.render.EglProvider;

import java.util.Iterator;
import java.util.Map;

public class MapEnvironmentDeps {
    public final LoginBindingBase host;
    private final Context context;
    public final String label;
    public final Resources resources;
    /**
     * May be null or empty; buildSourceMap treats both cases the same way.
     */
    private final ImmutableIntMap<FieldSpec, ? extends PinFlags> vectorSources;

    /**
     * The class does not check arguments here. host, applicationContext and vectorResmap are
     * null-checked only later, by resolveDelegate, getCallback, getContextOrDefault and
     * buildSourceMap.
     */
    public MapEnvironmentDeps(Resources res, ImmutableIntMap<FieldSpec, ? extends PinFlags> vectorResmap, PinDataSource vectorResSource, Context applicationContext, LoginBindingBase account, String provider) {
        this.resources = res;
        this.vectorSources = vectorResmap;
        this.context = applicationContext;
        this.host = account;
        this.label = provider;
    }

    public static IncognitoController createContextBinding(Context context) {
        return new IncognitoStatusImpl(context);
    }

    public static SessionResolver wrapResolverProvider(Provider<LocationSource> locationSource) {
        return new SessionResolver(locationSource);
    }

    public static ListeningScheduler createMemoryMonitor() {
        // Each call builds a new ListeningScheduler with its own NamedThreadFactory tagged with
        // ExecutorHook.MEMORY_MONITOR, so callers wanting one shared scheduler must keep the
        // result.
        return new ListeningScheduler(new NamedThreadFactory(ExecutorHook.MEMORY_MONITOR));
    }

    public static RequestManager createRequestManager(Context context, ClientFactory clientFactory, RequestState requestState, VersionConfig versionConfig, VersionInfo versionInfo, ProtoFieldTypes fieldTypes, ConnectivityMonitor connectivityMonitor, String name, AdvertisingIdProvider advertisingIdProvider, Provider<ClientProtoConfig> protoConfig, ClientIdRegistry clientIdRegistry, Provider<ClientProtoDescriptor> protoDescriptor, Provider<Optional<ClientProtoOption>> protoOption, RouteOptionsStore routeOptionsStore, Provider<RouteExtras> routeExtras) {
        // Only reorders the arguments: clientFactory and requestState move ahead of context for
        // RequestManager.create. Every other argument keeps its order, and the Provider arguments
        // are passed through without being resolved.
        return RequestManager.create(clientFactory, requestState, context, versionConfig, versionInfo, fieldTypes, connectivityMonitor, name, advertisingIdProvider, protoConfig, clientIdRegistry, protoDescriptor, protoOption, routeOptionsStore, routeExtras);
    }

    public static ExecutorConfig createExecutorConfig(Context context, VersionInfo version) {
        // The version name is read once here. The context is handed over as a
        // ContextLocationSupplier wrapped by Suppliers.of, rather than as a DeviceInfo value
        // computed now.
        return new ExecutorConfig(DeviceInfo.current(), version.getVersionName(), Suppliers.of(new ContextLocationSupplier(context)));
    }

    public static JobRunner createJobRunner(RequestBatch requestBatch, JobScheduler jobScheduler, ConfigProvider configProvider, ClientFactory clientFactory, Runnable runnable) {
        // The batch is passed twice: its request list as the first argument and the batch itself
        // as the last.
        return new JobRunner(requestBatch.getRequests(), jobScheduler, configProvider, clientFactory, runnable, requestBatch);
    }

    public static EventRecorder createStubEventRecorder() {
        // The section is closed on both the success and the failure path. On failure, any error
        // from close is attached to the original throwable as suppressed, and the original is
        // rethrown, so callers see the construction failure.
        TraceSection section = Trace.begin("MapEnvironmentImpl create StubEventTrackRecorder");
        StubEventRecorder recorder;
        try {
            recorder = new StubEventRecorder();
        } catch (Throwable e) {
            if (section != null) {
                try {
                    section.close();
                } catch (Throwable closeError) {
                    SuppressedExceptions.addSuppressed(e, closeError);
                }
            }
            throw e;
        }
        if (section != null) {
            section.close();
        }
        return recorder;
    }

    public final LocationSource resolveDelegate(NavigationContext ctx) {
        LoginBindingBase loginBindingBase = this.host;
        // A present host overrides ConfigCache entirely, so ctx is used only on the fallback path.
        if (loginBindingBase != null) {
            return loginBindingBase.getLocation();
        }
        return ConfigCache.getConfig(ctx);
    }

    public static EglProvider getOptionalOrDefault(Optional<EglProvider> eglProvider) {
        // An empty Optional yields a new EglHandles on every call, so callers never share a
        // default instance.
        if (eglProvider.isPresent()) {
            return eglProvider.get();
        }
        return new EglHandles();
    }

    public final Runnable getCallback(RuntimeController runtimeController) {
        LoginBindingBase loginBindingBase = this.host;
        if (loginBindingBase != null) {
            // Each method reference binds its receiver when it is created. A null
            // runtimeController in the fallback branch therefore throws NullPointerException here,
            // not when the Runnable runs.
            return loginBindingBase::refresh;
        }
        return runtimeController::refresh;
    }

    public final Map<FieldSpec, LazyValue<PinFlags>> buildSourceMap(PinFlags vectorRes) {
        ImmutableIntMap<FieldSpec, ? extends PinFlags> sources = this.vectorSources;
        // For example, a map with two FieldSpec entries yields a two-entry map with the same keys.
        // A null or empty map falls through to the single base entry below.
        if (sources != null && !sources.isEmpty()) {
            IndexMapBuilder builder = new IndexMapBuilder<>();
            Iterator<? extends Map.Entry<FieldSpec, ? extends PinFlags>> it = this.vectorSources.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<FieldSpec, ? extends PinFlags> entry = it.next();
                // Each value is wrapped as LazySingleton.of(Suppliers.of(value)), the same
                // wrapping used for the fallback entry, so callers get one value shape on either
                // path.
                builder.put(entry.getKey(), LazySingleton.of(Suppliers.of(entry.getValue())));
            }
            return builder.build();
        }
        // Without configured sources, only the base vector source is served.
        return ImmutableIntMap.of(FieldSpec.GMM_VECTOR_BASE, LazySingleton.of(Suppliers.of(vectorRes)));
    }

    public final Context getContextOrDefault(Context defaultContext) {
        Context context = this.context;
        // Returns the stored application context when one was given, otherwise defaultContext,
        // which may itself be null.
        return context != null ? context : defaultContext;
    }
}
