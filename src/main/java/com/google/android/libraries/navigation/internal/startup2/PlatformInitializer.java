/*
 * Warms up navigation components at startup by resolving their providers, each inside its own
 * named trace section. initialize() traces the run and calls initializeTasks, which resolves the
 * client parameters provider on the calling thread and then queues the other preloads. Some
 * preloads go through TaskScheduler on the background thread pool and the rest go straight to the
 * executor. Nothing here orders the queued tasks against one another, so they run in whatever
 * order the scheduler and the executor choose. Apart from the resource manager, which is also
 * cleared, each preload only calls get() on its provider.
 */
package com.google.android.libraries.navigation.internal.startup2;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.renderer.GlConstants;
import com.google.android.libraries.navigation.internal.session4.AccountSession;
import com.google.android.libraries.navigation.internal.apiversion.FirstPartyApiUtil;
import com.google.android.libraries.navigation.internal.clientparameters.NavigationController;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ClientConfig;
import com.google.android.libraries.navigation.internal.icon.RenderCache;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.style2.CalloutHost;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;
import com.google.android.libraries.navigation.internal.util.AppStorage;

/**
 * Initializes Android SDK components.
 */
public final class PlatformInitializer {
    /**
     * Used only as an argument: the test data setup task and FirstPartyApiUtil.warmUp both receive
     * it.
     */
    private final Context context;
    private final ScheduledExecutor executor;
    private final Provider<ConfigurableMetricSink> clearcutController;
    private final Provider<NavigationController> clientParametersManager;
    private final Provider<TaskScheduler> taskScheduler;
    private final Provider<CalloutHost> globalStyleTables;
    private final Provider<AccountSession> loginController;
    private final Provider<RenderCache> resourceManager;
    private final Provider<PropertyHelper> userEvent3Reporter;

    public final Provider<ClientConfig> configProvider;

    /**
     * Only stores its arguments and resolves no provider, so the preload work starts only when
     * initialize() or a preload method runs.
     */
    public PlatformInitializer(
            Context context,
            ScheduledExecutor executor,
            Provider<ConfigurableMetricSink> clearcutController,
            Provider<NavigationController> clientParametersManager,
            Provider<TaskScheduler> taskScheduler,
            Provider<CalloutHost> globalStyleTables,
            Provider<AccountSession> loginController,
            Provider<RenderCache> resourceManager,
            Provider<PropertyHelper> userEvent3Reporter,
            Provider<ClientConfig> configProvider
    ) {
        this.context = context;
        this.executor = executor;
        this.clearcutController = clearcutController;
        this.clientParametersManager = clientParametersManager;
        this.taskScheduler = taskScheduler;
        this.globalStyleTables = globalStyleTables;
        this.loginController = loginController;
        this.resourceManager = resourceManager;
        this.userEvent3Reporter = userEvent3Reporter;
        this.configProvider = configProvider;
    }

    /**
     * Static so initializeTasks can pass it to the executor as a method reference without an
     * instance.
     */
    public static void preloadGlConstants() {
        // The try and catch form try-with-resources by hand, and every traced method below follows
        // the same shape. On success the section is closed after the try. On failure it is closed
        // in the catch and the throwable is rethrown. The null checks allow beginSection to return
        // no section.
        TraceSection traceSection = Trace.beginSection("PlatformInitializer.preloadGlConstants");
        try {
            GlConstants.preload();
        } catch (Throwable th) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable th2) {
                    // If closing also fails, that failure is attached to th as a suppressed
                    // exception, so the original cause is still the one that propagates.
                    ThrowableUtil.addSuppressed(th, th2);
                }
            }
            // Rethrows the original throwable unchanged. The try body throws no checked exception,
            // so Java's precise rethrow allows this without a throws clause.
            throw th;
        }
        if (traceSection != null) {
            traceSection.close();
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the other preloads, so the client
     * parameters provider is resolved before any task is queued.
     */
    private final void initializeClientParametersManager() {
        TraceSection traceSection = Trace.beginSection("PlatformInitializer.initializeClientParametersManager");
        try {
            // The result is discarded because get() is called only for the work of resolving the
            // provider.
            this.clientParametersManager.get();
        } catch (Throwable th) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable th2) {
                    ThrowableUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceSection != null) {
            traceSection.close();
        }
    }

    /**
     * The order fixes only when tasks are queued. Client parameters are resolved first and
     * synchronously, and everything after that is submitted to run later.
     */
    private final void initializeTasks() {
        initializeClientParametersManager();
        // Calls get() once without using the result, so the scheduler provider is resolved before
        // the first schedule call below.
        this.taskScheduler.get();
        this.taskScheduler
                .get()
                .schedule(this::preloadClearcutController, ExecutorHook.BACKGROUND_THREADPOOL);
        this.taskScheduler
                .get()
                .schedule(this::preloadUserEvent3Reporter, ExecutorHook.BACKGROUND_THREADPOOL);
        // These four tasks go straight to the executor rather than through TaskScheduler. The
        // first is a task that AppStorage builds from the context.
        this.executor.execute(AppStorage.testDataSetupTask(context));
        this.executor.execute(PlatformInitializer::preloadGlConstants);
        this.executor.execute(this::preloadLoginController);
        // The instance method reference captures this, so the warm-up later reads this object's
        // context on the executor's thread.
        this.executor.execute(this::populateGcorePlayServicesAvailabilityCache);
        this.taskScheduler
                .get()
                .schedule(this::preloadGlobalStyleTables, ExecutorHook.BACKGROUND_THREADPOOL);
        this.taskScheduler.get().schedule(this::preloadResourceManager, ExecutorHook.BACKGROUND_THREADPOOL);
    }

    /**
     * The trace section covers only the synchronous part, which is resolving client parameters and
     * queuing tasks. Each queued task opens its own section when it runs.
     */
    public final void initialize() {
        TraceSection traceSection = Trace.beginSection("PlatformInitializer.initialize");
        try {
            initializeTasks();
        } catch (Throwable th) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable th2) {
                    ThrowableUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceSection != null) {
            traceSection.close();
        }
    }

    /**
     * Runs on the executor. Inside its own trace section it passes the stored context to
     * FirstPartyApiUtil.warmUp.
     */
    public final void populateGcorePlayServicesAvailabilityCache() {
        TraceSection traceSection = Trace.beginSection(
                "PlatformInitializer.populateGcorePlayServicesAvailabilityCache");
        try {
            FirstPartyApiUtil.warmUp(this.context);
        } catch (Throwable th) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable th2) {
                    ThrowableUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceSection != null) {
            traceSection.close();
        }
    }

    /**
     * Scheduled on the background thread pool. It calls get() only to resolve the provider and
     * discards the result.
     */
    public final void preloadClearcutController() {
        TraceSection traceSection = Trace.beginSection("PlatformInitializer.preloadClearcutController");
        try {
            this.clearcutController.get();
        } catch (Throwable th) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable th2) {
                    ThrowableUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceSection != null) {
            traceSection.close();
        }
    }

    /**
     * Scheduled on the background thread pool. It calls get() only to resolve the provider and
     * discards the result.
     */
    public final void preloadGlobalStyleTables() {
        TraceSection traceSection = Trace.beginSection("PlatformInitializer.preloadGlobalStyleTables");
        try {
            this.globalStyleTables.get();
        } catch (Throwable th) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable th2) {
                    ThrowableUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceSection != null) {
            traceSection.close();
        }
    }

    /**
     * Runs on the executor rather than through TaskScheduler, and resolves the login provider
     * without keeping the result.
     */
    public final void preloadLoginController() {
        TraceSection traceSection = Trace.beginSection("PlatformInitializer.preloadLoginController");
        try {
            this.loginController.get();
        } catch (Throwable th) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable th2) {
                    ThrowableUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceSection != null) {
            traceSection.close();
        }
    }

    /**
     * Scheduled last in initializeTasks. It differs from the other preloads in also changing the
     * resolved object.
     */
    public final void preloadResourceManager() {
        TraceSection traceSection = Trace.beginSection("PlatformInitializer.preloadResourceManager");
        try {
            // Calls clear() on the RenderCache that get() returns, so this task both resolves the
            // provider and empties that instance.
            this.resourceManager.get().clear();
        } catch (Throwable th) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable th2) {
                    ThrowableUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceSection != null) {
            traceSection.close();
        }
    }

    /**
     * Scheduled on the background thread pool. It calls get() only to resolve the provider and
     * discards the result.
     */
    public final void preloadUserEvent3Reporter() {
        TraceSection traceSection = Trace.beginSection("PlatformInitializer.preloadUserEvent3Reporter");
        try {
            this.userEvent3Reporter.get();
        } catch (Throwable th) {
            if (traceSection != null) {
                try {
                    traceSection.close();
                } catch (Throwable th2) {
                    ThrowableUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (traceSection != null) {
            traceSection.close();
        }
    }
}
