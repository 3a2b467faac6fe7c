/*
 * Builds and sends crash reports for uncaught Java exceptions and native crashes, and also logs
 * launch-stage events. c() registers this object with the lifecycle and crash-listener registries,
 * queues a monitoring-initialized event, and installs a default uncaught-exception handler at most
 * once; the handler chains to whatever handler was set before it. An uncaught exception goes
 * through reportCrash, which records the innermost cause name, passes description strings through
 * every privacy scrubber, classifies the error and may attach a trimmed module list. It then calls
 * submitReport, which waits a bounded time for the logger and afterwards drains the pending launch
 * counters. Activity callbacks keep currentActivity up to date, and newEventBuilder stamps it into
 * every report.
 */
package metrics.crash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aag.gc_2;
import com.google.android.libraries.navigation.internal.abh.ab_2;
import com.google.android.libraries.navigation.internal.abh.ao_2;
import com.google.android.libraries.navigation.internal.abh.aw;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.afo.ap_2;
import com.google.android.libraries.navigation.internal.diagnostics.af_2;
import com.google.android.libraries.navigation.internal.diagnostics.aj_2;
import com.google.android.libraries.navigation.internal.xl.ar;
import com.google.android.libraries.navigation.internal.xl.bc_2;
import com.google.android.libraries.navigation.internal.logging.q_2;
import com.google.android.libraries.navigation.internal.logging.s_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Its overridden methods are the entry points: c() for start-up, a(Activity, Bundle) for the first
 * activity, a(Activity) and b(Activity) for activity tracking, and a(deviceInfo) for native
 * crashes.
 */
public final class CrashReporter extends CrashMonitorBase
    implements com.google.android.libraries.navigation.internal.xp.a_2.a_3,
        com.google.android.libraries.navigation.internal.xp.a_2.g_2,
        com.google.android.libraries.navigation.internal.xp.a_2.i_2,
        s_2 {

  /**
   * Set by compareAndSet in c(), so repeated calls to c() never wrap the default handler a second
   * time.
   */
  public final AtomicBoolean isHandlerInstalled = new AtomicBoolean();

  public final com.google.android.libraries.navigation.internal.agw.a_2<SamplingConfig> configSupplier;
  public final at<com.google.android.libraries.navigation.internal.aht.a_2<NativeCrashHandler>> lifecycleRegistry;
  public final com.google.android.libraries.navigation.internal.xp.b_2 crashListenerRegistry;
  public final Context context;
  public final Executor executor;
  public final com.google.android.libraries.navigation.internal.xt.l_2 eventLogger;
  public final com.google.android.libraries.navigation.internal.aht.a_2<ReportLimits> reportLimitsSupplier;

  /**
   * Volatile because activity callbacks write it while a crashing thread may read it in
   * newEventBuilder. A null value means no activity string is added to the report.
   */
  @Nullable public volatile ar currentActivity;
  public final com.google.android.libraries.navigation.internal.yh.f_2 samplingPolicy;
  public final com.google.android.libraries.navigation.internal.agw.a_2<Set<StringScrubber>> privacyScrubbers;
  /**
   * Fixed at construction time. c() installs the uncaught-exception handler only when this is
   * true.
   */
  public final boolean handlerEnabled;

  public final com.google.android.libraries.navigation.internal.aht.a_2<TimeoutConfig> timeoutConfigSupplier;

  /**
   * Each counter counts launch events that were queued through LaunchEventTask. submitReport
   * drains them and logs one launch event per count, so these events are also emitted after a
   * crash report has been written.
   */
  public final AtomicInteger pendingFirstLaunches = new AtomicInteger();
  public final AtomicInteger pendingCustomLaunches = new AtomicInteger();
  public final AtomicInteger pendingCrashInits = new AtomicInteger();
  /**
   * getAndSet(true) in a(Activity, Bundle) returns false only on the first call, so only one
   * first-activity event is ever queued per instance.
   */
  public final AtomicBoolean firstActivityLaunched = new AtomicBoolean(false);

  public CrashReporter(
      q_2 eventLoggerFactory,
      Context context,
      Executor executor,
      com.google.android.libraries.navigation.internal.agw.a_2<SamplingConfig> configSupplier,
      at<com.google.android.libraries.navigation.internal.aht.a_2<NativeCrashHandler>> lifecycleRegistry,
      com.google.android.libraries.navigation.internal.xp.b_2 crashListenerRegistry,
      com.google.android.libraries.navigation.internal.yh.f_2 samplingPolicy,
      com.google.android.libraries.navigation.internal.agw.a_2<Set<StringScrubber>> privacyScrubbers,
      at<Boolean> uncaughtExceptionHandlerEnabled,
      com.google.android.libraries.navigation.internal.aht.a_2<TimeoutConfig> timeoutConfigSupplier,
      com.google.android.libraries.navigation.internal.aht.a_2<ReportLimits> reportLimitsSupplier) {
    this.configSupplier = configSupplier;
    this.lifecycleRegistry = lifecycleRegistry;
    this.crashListenerRegistry = crashListenerRegistry;
    this.samplingPolicy = samplingPolicy;
    this.privacyScrubbers = privacyScrubbers;
    // The logger is created once and shared by every crash report and launch event this instance
    // sends.
    this.eventLogger = eventLoggerFactory.a(ab_2.INSTANCE, configSupplier, null);
    this.context = context;
    this.executor = executor;
    this.handlerEnabled = uncaughtExceptionHandlerEnabled.a(Boolean.FALSE).booleanValue();
    this.timeoutConfigSupplier = timeoutConfigSupplier;
    this.reportLimitsSupplier = reportLimitsSupplier;
  }

  /**
   * Static so the uncaught-exception handler can call it with the enclosing instance. Any
   * exception thrown here, for example from a scrubber, escapes to UncaughtHandler, which drops
   * the report but still forwards the crash.
   */
  public static void reportCrash(CrashReporter crashReporter, String threadName, Throwable ex) {
    String exceptionName = ex.getClass().getName();

    // Report the class name of the innermost cause.
    Throwable cause = ex.getCause();
    // The self-reference check stops the loop when an exception is its own cause. Example: a
    // RuntimeException wrapping an IOException that wraps a NullPointerException reports the
    // NullPointerException class name, while errorType below still comes from the outer
    // RuntimeException.
    while (cause != null && cause != cause.getCause()) {
      exceptionName = cause.getClass().getName();
      cause = cause.getCause();
    }

    com.google.android.libraries.navigation.internal.aaz.n_2.c_2.a_2 appState =
        com.google.android.libraries.navigation.internal.aba.b_2.a(ex, true);

    // appState.b is read again at the top of every pass, so each scrubber sees the text already
    // changed by the scrubbers before it. With no scrubbers, the descriptions go out unchanged.
    for (StringScrubber scrubber : crashReporter.privacyScrubbers.a()) {
      com.google.android.libraries.navigation.internal.aaz.n_2.b_2 routeMetadata =
          ((com.google.android.libraries.navigation.internal.aaz.n_2.c_2) appState.b).e;
      // A missing metadata message is replaced by the constant b_2.a so that its field checks can
      // still run.
      if (routeMetadata == null) {
        routeMetadata = com.google.android.libraries.navigation.internal.aaz.n_2.b_2.a;
      }
      if ((routeMetadata.b & 2) != 0) {
        String originalDesc = routeMetadata.d;
        String scrubbedDesc = scrubber.a(originalDesc);
        // A copy is built and written back into appState only when the scrubber actually changed
        // the text. Unchanged descriptions leave the message untouched.
        if (!originalDesc.equals(scrubbedDesc)) {
          ap_2.b_2 newMetadata =
              (com.google.android.libraries.navigation.internal.aaz.n_2.b_2.a_2)
                  ((ap_2.b_2) routeMetadata.a(ap_2.g_2.e, null)).a(routeMetadata);
          if (!newMetadata.b.B()) {
            newMetadata.r();
          }
          com.google.android.libraries.navigation.internal.aaz.n_2.b_2 waypoint2 =
              (com.google.android.libraries.navigation.internal.aaz.n_2.b_2) newMetadata.b;
          // If a scrubber returns null, equals gives false and this getClass() throws
          // NullPointerException, which ends reportCrash.
          scrubbedDesc.getClass();
          waypoint2.b |= 2;
          waypoint2.d = scrubbedDesc;
          com.google.android.libraries.navigation.internal.aaz.n_2.b_2 scrubbedResponse =
              (com.google.android.libraries.navigation.internal.aaz.n_2.b_2) (ap_2) newMetadata.p();
          if (!appState.b.B()) {
            appState.r();
          }
          com.google.android.libraries.navigation.internal.aaz.n_2.c_2 routeLegs =
              (com.google.android.libraries.navigation.internal.aaz.n_2.c_2) appState.b;
          scrubbedResponse.getClass();
          routeLegs.e = scrubbedResponse;
          routeLegs.b |= 1;
        }
      }

      com.google.android.libraries.navigation.internal.aaz.n_2.c_2 payload =
          (com.google.android.libraries.navigation.internal.aaz.n_2.c_2) appState.b;
      // The value 4 in payload.c selects the multi-leg form kept in payload.d. For any other
      // value, the waypoint list in f is scrubbed in place instead.
      if (payload.c == 4) {
        com.google.android.libraries.navigation.internal.aaz.n_2.c_2.b_2 multiLegMetadata = null;
        if (payload.c == 4) {
          multiLegMetadata =
              (com.google.android.libraries.navigation.internal.aaz.n_2.c_2.b_2) payload.d;
        } else {
          multiLegMetadata = com.google.android.libraries.navigation.internal.aaz.n_2.c_2.b_2.a;
        }
        com.google.android.libraries.navigation.internal.aaz.n_2.c_2.b_2.a_2 newMetadata = null;
        // Each step whose waypoint description changes is rebuilt from the inside out: first the
        // waypoint, then the step that holds it, then the step is written back at the same index
        // i.
        for (int i = 0; i < multiLegMetadata.b.size(); i++) {
          com.google.android.libraries.navigation.internal.aaz.n_2.c_2.c_3 step =
              multiLegMetadata.b.get(i);
          com.google.android.libraries.navigation.internal.aaz.n_2.b_2 waypoint = step.c;
          if (waypoint == null) {
            waypoint = com.google.android.libraries.navigation.internal.aaz.n_2.b_2.a;
          }
          if ((waypoint.b & 2) != 0) {
            String originalDesc = waypoint.d;
            String scrubbedDesc = scrubber.a(originalDesc);
            if (!originalDesc.equals(scrubbedDesc)) {
              // The copy of the multi-leg metadata is made lazily, on the first changed step only,
              // so metadata with nothing to scrub is never rebuilt.
              if (newMetadata == null) {
                newMetadata =
                    (com.google.android.libraries.navigation.internal.aaz.n_2.c_2.b_2.a_2)
                        ((ap_2.b_2) multiLegMetadata.a(ap_2.g_2.e, null))
                            .a(multiLegMetadata);
              }
              ap_2.b_2 stepBuilder =
                  (com.google.android.libraries.navigation.internal.aaz.n_2.c_2.c_3.a_2)
                      ((ap_2.b_2) step.a(ap_2.g_2.e, null)).a(step);
              ap_2.b_2 builder =
                  (com.google.android.libraries.navigation.internal.aaz.n_2.b_2.a_2)
                      ((ap_2.b_2) waypoint.a(ap_2.g_2.e, null)).a(waypoint);
              if (!builder.b.B()) {
                builder.r();
              }
              com.google.android.libraries.navigation.internal.aaz.n_2.b_2 waypoint2 =
                  (com.google.android.libraries.navigation.internal.aaz.n_2.b_2) builder.b;
              scrubbedDesc.getClass();
              waypoint2.b |= 2;
              waypoint2.d = scrubbedDesc;
              com.google.android.libraries.navigation.internal.aaz.n_2.b_2 scrubbedWaypoint =
                  (com.google.android.libraries.navigation.internal.aaz.n_2.b_2) (ap_2) builder.p();
              if (!stepBuilder.b.B()) {
                stepBuilder.r();
              }
              com.google.android.libraries.navigation.internal.aaz.n_2.c_2.c_3 scrubbedStep =
                  (com.google.android.libraries.navigation.internal.aaz.n_2.c_2.c_3) stepBuilder.b;
              scrubbedWaypoint.getClass();
              scrubbedStep.c = scrubbedWaypoint;
              scrubbedStep.b |= 1;
              newMetadata.a(
                  i,
                  (com.google.android.libraries.navigation.internal.aaz.n_2.c_2.c_3)
                      (ap_2) stepBuilder.p());
            }
          }
        }
        // The rebuilt metadata replaces payload.d, and c is set back to 4 so that the same form
        // stays selected.
        if (newMetadata != null) {
          com.google.android.libraries.navigation.internal.aaz.n_2.c_2.b_2 scrubbedMultiLegMetadata =
              (com.google.android.libraries.navigation.internal.aaz.n_2.c_2.b_2) (ap_2) newMetadata.p();
          if (!appState.b.B()) {
            appState.r();
          }
          com.google.android.libraries.navigation.internal.aaz.n_2.c_2 routeLegs =
              (com.google.android.libraries.navigation.internal.aaz.n_2.c_2) appState.b;
          scrubbedMultiLegMetadata.getClass();
          routeLegs.d = scrubbedMultiLegMetadata;
          routeLegs.c = 4;
        }
      } else {
        for (int i = 0;
            i < ((com.google.android.libraries.navigation.internal.aaz.n_2.c_2) appState.b).f.size();
            i++) {
          com.google.android.libraries.navigation.internal.aaz.n_2.b_2 waypoint = appState.a(i);
          if ((waypoint.b & 2) != 0) {
            String originalDesc = waypoint.d;
            String scrubbedDesc = scrubber.a(originalDesc);
            if (!originalDesc.equals(scrubbedDesc)) {
              ap_2.b_2 step =
                  (com.google.android.libraries.navigation.internal.aaz.n_2.b_2.a_2)
                      ((ap_2.b_2) waypoint.a(ap_2.g_2.e, null)).a(waypoint);
              if (!step.b.B()) {
                step.r();
              }
              com.google.android.libraries.navigation.internal.aaz.n_2.b_2 waypoint2 =
                  (com.google.android.libraries.navigation.internal.aaz.n_2.b_2) step.b;
              scrubbedDesc.getClass();
              waypoint2.b |= 2;
              waypoint2.d = scrubbedDesc;
              com.google.android.libraries.navigation.internal.aaz.n_2.b_2 scrubbedStep =
                  (com.google.android.libraries.navigation.internal.aaz.n_2.b_2) (ap_2) step.p();
              // The scrubbed waypoint replaces the original at the same index, so the loop bound
              // and later indexes stay valid.
              appState.a(i, scrubbedStep);
            }
          }
        }
      }
    }

    aj_2.d.b_2 newEventBuilder = crashReporter.newEventBuilder();

    if (!newEventBuilder.b.B()) {
      newEventBuilder.r();
    }
    aj_2.d crashReport = (aj_2.d) newEventBuilder.b;
    threadName.getClass();
    crashReport.b |= 8;
    crashReport.f = threadName;
    // Classification uses the thrown exception itself, not the innermost cause named above. The
    // order matters because NullPointerException is also a RuntimeException. Examples:
    // IllegalStateException gives OTHER_RUNTIME_EXCEPTION, StackOverflowError gives OTHER_ERROR,
    // and a checked IOException gives UNKNOWN.
    Class<? extends Throwable> exceptionClass = ex.getClass();

    aj_2.d.a_2 errorType;
    // This is an exact class match, so a subclass of OutOfMemoryError falls through to
    // OTHER_ERROR.
    if (exceptionClass == OutOfMemoryError.class) {
      errorType = aj_2.d.a_2.OUT_OF_MEMORY_ERROR;
    } else if (NullPointerException.class.isAssignableFrom(exceptionClass)) {
      errorType = aj_2.d.a_2.NULL_POINTER_EXCEPTION;
    } else if (RuntimeException.class.isAssignableFrom(exceptionClass)) {
      errorType = aj_2.d.a_2.OTHER_RUNTIME_EXCEPTION;
    } else if (Error.class.isAssignableFrom(exceptionClass)) {
      errorType = aj_2.d.a_2.OTHER_ERROR;
    } else {
      errorType = aj_2.d.a_2.UNKNOWN;
    }
    if (!newEventBuilder.b.B()) {
      newEventBuilder.r();
    }
    ((aj_2.d) newEventBuilder.b).g = errorType.g;
    ((aj_2.d) newEventBuilder.b).b |= 0x10;

    if (!newEventBuilder.b.B()) {
      newEventBuilder.r();
    }
    aj_2.d crashReport2 = (aj_2.d) newEventBuilder.b;
    crashReport2.b |= 0x80;
    crashReport2.h = exceptionName;

    com.google.android.libraries.navigation.internal.aaz.n_2.c_2 scrubbedAppState =
        (com.google.android.libraries.navigation.internal.aaz.n_2.c_2) (ap_2) appState.p();
    if (!newEventBuilder.b.B()) {
      newEventBuilder.r();
    }
    aj_2.d crashReport3 = (aj_2.d) newEventBuilder.b;
    scrubbedAppState.getClass();
    crashReport3.i = scrubbedAppState;
    crashReport3.b |= 0x100;

    // The module list is attached only when this static check passes and limits.c is true.
    // Otherwise the report carries no module section.
    if (com.google.android.libraries.navigation.internal.zs.d.a()) {
      ReportLimits limits = crashReporter.reportLimitsSupplier.a();

      boolean shouldReportStackTraces = limits.c;
      if (shouldReportStackTraces) {
        com.google.android.libraries.navigation.internal.zs.g_2 jclFrames =
            com.google.android.libraries.navigation.internal.zs.d.a(ex);

        if (jclFrames != null) {
          List moduleFrames = jclFrames.a.a;

          int maxLength = limits.d;
          int maxModules = limits.e;
          int maxSize = limits.f;

          List jclStackTraceHashes = gc_2.a(moduleFrames);
          List<String> moduleNames = gc_2.a(Math.min(moduleFrames.size(), maxModules));

          int totalCharacters = 0;
          aj_2.e.a_2.a_3 moduleDetailsBuilder = null;
          List<Integer> trimmedModuleIndexes = new ArrayList<>();
          List<Integer> trimmedModuleLengths = new ArrayList<>();

          // Names are taken in order until either the module count or the total character budget
          // runs out. The first limit that is hit records how many names were left out and ends
          // the loop, so at most one of the two drop counts is set.
          for (int idx = 0; idx < jclStackTraceHashes.size(); ++idx) {
            // Example: with maxModules 3 and 5 names, the loop stops at idx 3 and records 2
            // dropped.
            if (idx + 1 > maxModules) {
              moduleDetailsBuilder = (aj_2.e.a_2.a_3) aj_2.e.a_2.a.q();
              int dropped = jclStackTraceHashes.size() - idx;
              if (!moduleDetailsBuilder.b.B()) {
                moduleDetailsBuilder.r();
              }
              aj_2.e.a_2 moduleDetails = (aj_2.e.a_2) moduleDetailsBuilder.b;
              moduleDetails.b |= 1;
              moduleDetails.c = dropped;
              break;
            }

            String moduleName = (String) jclStackTraceHashes.get(idx);
            int nameLength = Math.min(moduleName.length(), maxLength);
            // The length counted here is already capped at maxLength. Example: with maxLength 10,
            // maxSize 25 and names of length 12, 8 and 9, the totals are 10 and then 18, the third
            // name would make 27, and so 1 name is recorded as dropped.
            if (nameLength + totalCharacters > maxSize) {
              moduleDetailsBuilder = (aj_2.e.a_2.a_3) aj_2.e.a_2.a.q();
              int dropped = jclStackTraceHashes.size() - idx;
              if (!moduleDetailsBuilder.b.B()) {
                moduleDetailsBuilder.r();
              }
              aj_2.e.a_2 moduleDetails = (aj_2.e.a_2) moduleDetailsBuilder.b;
              moduleDetails.b |= 2;
              moduleDetails.d = dropped;
              break;
            }

            // An over-long name is cut to maxLength. Its index and the number of characters
            // removed are kept so the report shows where text was trimmed.
            if (moduleName.length() > maxLength) {
              moduleNames.add(moduleName.substring(0, maxLength));
              trimmedModuleIndexes.add(idx);
              trimmedModuleLengths.add(moduleName.length() - maxLength);
              totalCharacters += maxLength;
            } else {
              moduleNames.add(moduleName);
              totalCharacters += moduleName.length();
            }
          }

          if (!trimmedModuleIndexes.isEmpty()) {
            if (moduleDetailsBuilder == null) {
              moduleDetailsBuilder = (aj_2.e.a_2.a_3) aj_2.e.a_2.a.q();
            }
            for (int idx : trimmedModuleIndexes) {
              // Each trimmed index is stored counted from the end of the kept names. Example: with
              // 3 kept names, a trim at index 0 is stored as 2.
              moduleDetailsBuilder.a(moduleNames.size() - idx - 1);
            }
            moduleDetailsBuilder.a(trimmedModuleLengths);
          }

          ap_2.b_2 reportBuilder = ((aj_2.e.b_2) aj_2.e.a.q()).a(gc_2.a(moduleNames));

          if (moduleDetailsBuilder != null) {
            aj_2.e.a_2 moduleDetails = (aj_2.e.a_2) (ap_2) moduleDetailsBuilder.p();
            if (!reportBuilder.b.B()) {
              reportBuilder.r();
            }
            aj_2.e moduleReport = (aj_2.e) reportBuilder.b;
            moduleDetails.getClass();
            moduleReport.d = moduleDetails;
            moduleReport.b |= 1;
          }
          aj_2.e moduleReport = (aj_2.e) (ap_2) reportBuilder.p();

          if (!newEventBuilder.b.B()) {
            newEventBuilder.r();
          }
          aj_2.d crashReport4 = (aj_2.d) newEventBuilder.b;
          moduleReport.getClass();
          crashReport4.k = moduleReport;
          crashReport4.b |= 0x400;
        }
      }
    }
    // The built report is sent synchronously through submitReport while the crashing thread is
    // still blocked in the handler.
    crashReporter.submitReport((aj_2.d) (ap_2) newEventBuilder.p());
  }

  @Override
  public final void a(Activity activity, @Nullable Bundle savedInstanceState) {
    // The pending counter is incremented before the task is scheduled, so a crash that arrives
    // before the task runs still finds the count and logs the event in submitReport.
    if (!firstActivityLaunched.getAndSet(true)) {
      aj_2.l_2.c_2 launchType = aj_2.l_2.c_2.PRIMES_FIRST_ACTIVITY_LAUNCHED;
      pendingFirstLaunches.getAndIncrement();
      bc_2.a(ao_2.a(new LaunchEventTask(
          this, pendingFirstLaunches, launchType), executor));
    }
  }

  @VisibleForTesting
  public final ba_2<Void> logLaunchEvent(aj_2.l_2.c_2 primesStage, SamplingConfig config) {
    if (!config.b()) {
      return (ba_2<Void>) aw.a;
    }
    float sampleRate = config.c();
    // sampleRate is a percentage, so it is divided by 100 before being passed to the policy.
    // Example: 25 becomes 0.25.
    if (samplingPolicy.a(sampleRate / 100.0f).a()) {
      com.google.android.libraries.navigation.internal.xt.g_2 event =
          com.google.android.libraries.navigation.internal.xt.d.j();
      ap_2.b_2 envelopeBuilder = (aj_2.n_2.a_2) aj_2.n_2.a.q();
      ap_2.b_2 startupBuilder = (aj_2.l_2.b_2) aj_2.l_2.a.q();
      // The ratio is truncated to an int. Examples: 25 gives 4, 0.5 gives 200, and 30 gives 3
      // (from 3.33).
      int samplingRatio = (int) (100 / sampleRate);
      if (!startupBuilder.b.B()) {
        startupBuilder.r();
      }
      aj_2.l_2 startupReport = (aj_2.l_2) startupBuilder.b;
      startupReport.b |= 2;
      startupReport.d = samplingRatio;
      if (!startupBuilder.b.B()) {
        startupBuilder.r();
      }
      aj_2.l_2 startupReport2 = (aj_2.l_2) startupBuilder.b;
      startupReport2.c = primesStage.d;
      startupReport2.b |= 1;
      if (!envelopeBuilder.b.B()) {
        envelopeBuilder.r();
      }
      aj_2.n_2 envelope = (aj_2.n_2) envelopeBuilder.b;
      aj_2.l_2 builtStartupReport = (aj_2.l_2) (ap_2) startupBuilder.p();
      builtStartupReport.getClass();
      envelope.u = builtStartupReport;
      envelope.b |= 0x2000000;
      return eventLogger.b(event.a((aj_2.n_2) (ap_2) envelopeBuilder.p()).a());
    } else {
      return (ba_2<Void>) aw.a;
    }
  }

  @Override
  public final void c() {
    // The lifecycle registry is used only when present. The crash-listener registry is always
    // given this instance.
    if (lifecycleRegistry.c()) {
      lifecycleRegistry.a().a().a(this);
    }
    crashListenerRegistry.a(this);

    aj_2.l_2.c_2 stage = aj_2.l_2.c_2.PRIMES_CRASH_MONITORING_INITIALIZED;
    pendingCrashInits.getAndIncrement();
    bc_2.a(ao_2.a(
        new LaunchEventTask(this, pendingCrashInits, stage), executor));
    // The previous default handler is read before the new one is set, so UncaughtHandler can
    // forward to it. When there was none, it receives null and forwards nothing.
    if (handlerEnabled && isHandlerInstalled.compareAndSet(false, true)) {
      Thread.UncaughtExceptionHandler oldExceptionHandler =
          Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(oldExceptionHandler));
    }
  }

  /**
   * Each report starts with c set to true, the current activity string when there is one, and
   * process information when it can be collected.
   */
  public final aj_2.d.b_2 newEventBuilder() {
    aj_2.d.b_2 builder = (aj_2.d.b_2) aj_2.d.a.q();
    if (!builder.b.B()) {
      builder.r();
    }
    aj_2.d crashReport = (aj_2.d) builder.b;
    crashReport.b |= 1;
    crashReport.c = true;

    // currentActivity is read once into a local copy, so a concurrent b(Activity) cannot null it
    // between the check and the write.
    String currentActivityStr = ar.a(currentActivity);
    if (currentActivityStr != null) {
      if (!builder.b.B()) {
        builder.r();
      }
      aj_2.d crashReport2 = (aj_2.d) builder.b;
      crashReport2.b |= 4;
      crashReport2.e = currentActivityStr;
    }

    // A RuntimeException while gathering process information is swallowed, so the report is still
    // returned, only without that field.
    try {
      ap_2.b_2 processBuilder = (af_2.b_2.a_2) af_2.b_2.a.q();
      af_2.a_2 errorSource =
          com.google.android.libraries.navigation.internal.xq.b_2.a(null, context);
      if (!processBuilder.b.B()) {
        processBuilder.r();
      }
      af_2.b_2 processStats = (af_2.b_2) processBuilder.b;
      errorSource.getClass();
      processStats.c = errorSource;
      processStats.b |= 1;
      if (!builder.b.B()) {
        builder.r();
      }
      aj_2.d crashReport3 = (aj_2.d) builder.b;
      af_2.b_2 builtProcessStats = (af_2.b_2) (ap_2) processBuilder.p();
      builtProcessStats.getClass();
      crashReport3.d_3 = builtProcessStats;
      crashReport3.b |= 2;
    } catch (RuntimeException ignored) {
    }

    return builder;
  }

  public final void submitReport(aj_2.d crashReport) {
    // Relax StrictMode while the report is written.
    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
    StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
    SamplingConfig samplingConfig = configSupplier.a();
    // When the sampling config's b() is false, nothing is sent and the pending launch counters are
    // left as they are.
    if (!samplingConfig.b()) {
      return;
    }
    com.google.android.libraries.navigation.internal.xo.g_2 sessionInfo = eventLogger.a();

    com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ahu.k.a_2>
        metricExtensionSupplier = samplingConfig.f();
    com.google.android.libraries.navigation.internal.ahu.k.a_2 metricExtension = null;
    // A supplier that throws, or that returns a value equal to k.a_2.a, leaves metricExtension
    // null.
    if (metricExtensionSupplier != null) {
      com.google.android.libraries.navigation.internal.ahu.k.a_2 maybeExtension = null;
      try {
        maybeExtension = metricExtensionSupplier.a();
      } catch (RuntimeException re) {
      }
      if (!com.google.android.libraries.navigation.internal.ahu.k.a_2.a.equals(maybeExtension)) {
        metricExtension = maybeExtension;
      }
    }

    try {
      long timeout;

      // The result of ys.f_2.a on the current thread picks between the two timeout values in the
      // TimeoutConfig.
      if (com.google.android.libraries.navigation.internal.ys.f_2.a(Thread.currentThread())) {
        timeout = timeoutConfigSupplier.a().c;
      } else {
        timeout = timeoutConfigSupplier.a().d;
      }
      com.google.android.libraries.navigation.internal.xt.g_2 event =
          com.google.android.libraries.navigation.internal.xt.d.j();
      ap_2.b_2 envelopeBuilder = (aj_2.n_2.a_2) aj_2.n_2.a.q();
      if (!envelopeBuilder.b.B()) {
        envelopeBuilder.r();
      }
      aj_2.n_2 envelope = (aj_2.n_2) envelopeBuilder.b;
      crashReport.getClass();
      envelope.h = crashReport;
      envelope.b |= 0x40;
      eventLogger
          .b(
              event
                  .a((aj_2.n_2) (ap_2) envelopeBuilder.p())
                  .a(metricExtension)
                  .a(sessionInfo)
                  .a(samplingConfig.d())
                  .a())
          .get(timeout, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      // The interrupt flag is restored so the caller still sees the interrupt. A timeout or any
      // other failure falls to the next catch and is dropped without retry.
      Thread.currentThread().interrupt();
    } catch (Throwable other) {
    }
    // Each loop logs one event per pending count. Example: with 2 pending, the counter is read as
    // 2 and then 1, two events are logged, and the loop stops when 0 is read.
    while (pendingCrashInits.getAndDecrement() > 0) {
      bc_2.a(
          logLaunchEvent(aj_2.l_2.c_2.PRIMES_CRASH_MONITORING_INITIALIZED, samplingConfig));
    }
    while (pendingFirstLaunches.getAndDecrement() > 0) {
      bc_2.a(
          logLaunchEvent(aj_2.l_2.c_2.PRIMES_FIRST_ACTIVITY_LAUNCHED, samplingConfig));
    }
    while (pendingCustomLaunches.getAndDecrement() > 0) {
      bc_2.a(
          logLaunchEvent(aj_2.l_2.c_2.PRIMES_CUSTOM_LAUNCHED, samplingConfig));
    }
  }

  /**
   * Wraps the handler that was installed before it, so reporting is added to the existing crash
   * behavior rather than replacing it.
   */
  @VisibleForTesting
  public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    @Nullable public final Thread.UncaughtExceptionHandler defaultHandler;

    public UncaughtHandler(@Nullable Thread.UncaughtExceptionHandler defaultHandler) {
      this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
      try {
        // Only Exception is caught. An Error thrown while reporting still propagates, but the
        // finally block forwards the crash before that happens.
        CrashReporter.reportCrash(CrashReporter.this, thread.getName(), ex);
      } catch (Exception e) {
      } finally {
        // Forwarding in finally means the earlier handler always runs, whether the report
        // succeeded or failed.
        if (defaultHandler != null) {
          defaultHandler.uncaughtException(thread, ex);
        }
      }
    }
  }

  @Override
  public final void a(Activity activity) {
    // Only the activity class is kept, and the next activity callback overwrites it.
    currentActivity = ar.a(null, activity.getClass());
  }

  @Override
  public final void b(Activity activity) {
    // Cleared no matter which activity is reported, so reports made after this carry no activity
    // string until a(Activity) runs again.
    currentActivity = null;
  }

  @Override
  public final void a(@Nullable com.google.android.libraries.navigation.internal.aga.a_2 deviceInfo) {
    aj_2.d.b_2 builder = newEventBuilder();
    aj_2.d.a_2 crashType = aj_2.d.a_2.NATIVE_CRASH;
    if (!builder.b.B()) {
      builder.r();
    }
    ((aj_2.d) builder.b).g = crashType.g;
    ((aj_2.d) builder.b).b |= 0x10;

    if (deviceInfo != null) {
      if (!builder.b.B()) {
        builder.r();
      }
      aj_2.d crashReport = (aj_2.d) builder.b;
      crashReport.j = deviceInfo;
      crashReport.b |= 0x200;
    }
    submitReport((aj_2.d) (ap_2) builder.p());
  }

  static {
    // Runs once, when the class is first initialized, before any instance exists.
    com.google.android.libraries.navigation.internal.aai.d.a(
        "com/google/android/libraries/performance/primes/metrics/crash/e");
  }
}
