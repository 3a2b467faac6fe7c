/*
 * Creates the navigation environment and reports on its start-up. getOrCreate gives ua.e.a a new
 * a_2 whenever ua.e.b() is false, then returns ua.e.a() cast to r_2. The a() method of a_2 runs a
 * crash-loop check, builds the environment, and then sends reports to environment.ba(). These are
 * an initial report, one more each time the qw.b_2 tracker runs its callback, a loop report when
 * the check found a crash loop, and a report when qu.c_2.b accepts the files directory. The static
 * flag a gates the first three kinds of report but never the files-directory one.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

import com.google.android.libraries.navigation.UsedByReflection;
import com.google.android.libraries.navigation.internal.aag.dq;

import java.util.Objects;

@UsedByReflection
public class NavApiEnvironmentManager {
    /**
     * When false, c and d return before building any report, though c has already installed the
     * crash reporter. e never reads this flag.
     */
    public static boolean a = true;
    public static final com.google.android.libraries.navigation.internal.aai.d b = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/environment/NavApiEnvironmentManager");

    /**
     * The application is used only when ua.e.b() is false, because only then is an a_2 built. On
     * other calls the argument is ignored. a_2.a() returns a q_2, which this code also passes
     * where an r_2 is expected, matching the cast below.
     */
    @UsedByReflection
    public static r_2 getOrCreate(Application application) {
        if (!com.google.android.libraries.navigation.internal.ua.e.b()) {
            com.google.android.libraries.navigation.internal.ua.e.a(new a_2(application));
        }
        return (r_2) com.google.android.libraries.navigation.internal.ua.e.a();
    }

    private NavApiEnvironmentManager() {
    }

    /**
     * Holds the Application given to getOrCreate. Its a() builds the environment in a fixed order,
     * and the other methods are helpers that a() calls.
     */
    public static class a_2 implements com.google.android.libraries.navigation.internal.ua.c_2 {
        private final Application a;

        public a_2(Application application) {
            this.a = application;
        }

        @Override
        public final com.google.android.libraries.navigation.internal.ua.d a() {
            // The check reads only the application and runs before any set-up. Its answer is held
            // until after c, so a loop report from d always follows the initial report.
            boolean crashLoopDetected = b();
            com.google.android.libraries.navigation.internal.qu.a_2.a.set(2);
            com.google.android.libraries.navigation.internal.qt.a_2.a(this.a);
            q_2 environment = c_2.a().a(this.a).a(this.a.getPackageName()).a();
            // jl.d.a is static, so a later run of a() would replace it with a d over the newer
            // environment.
            com.google.android.libraries.navigation.internal.jl.d.a = new d(environment);
            environment.aF().a();
            com.google.android.libraries.navigation.internal.oj.al_2.a();
            // c, d and e run in this order. This puts any report to ba().b ahead of ba().c and
            // ba().d.
            c(environment);
            if (crashLoopDetected) {
                d(environment);
            }
            e(environment);
            return environment;
        }

        /**
         * lg.o_2.a receives a new environment.a_2 reporter. That factory also stores the reporter
         * as the static instance that a_2.b forwards to. The flag is checked only after this
         * install. The tracker callback builds a new report with initial=false each time it runs,
         * so it uses whatever snapshots.a holds at that moment, not what it held at start-up.
         */
        private final void c(r_2 environment) {
            com.google.android.libraries.navigation.internal.lg.o_2.a(com.google.android.libraries.navigation.environment.a_2.a(environment.i(), environment.y()));
            if (!NavApiEnvironmentManager.a) {
                return;
            }
            com.google.android.libraries.navigation.internal.aaz.d.a_2 report = (com.google.android.libraries.navigation.internal.aaz.d.a_2) (com.google.android.libraries.navigation.internal.afo.ap_2) a(environment, true).p();
            environment.ba().b(report);
            com.google.android.libraries.navigation.internal.qw.b_2 tracker = com.google.android.libraries.navigation.internal.qw.b_2.a();
            tracker.a(() -> environment.ba().a((com.google.android.libraries.navigation.internal.aaz.d.a_2) (com.google.android.libraries.navigation.internal.afo.ap_2) a(environment, false).p()));
            tracker.a(this.a);
        }

        /**
         * Reached only when the check in a() found a crash loop. It sends the b(environment)
         * report through ba().c.
         */
        private static void d(r_2 environment) {
            if (!NavApiEnvironmentManager.a) {
                return;
            }
            environment.ba().c((com.google.android.libraries.navigation.internal.aaz.d.a_2) (com.google.android.libraries.navigation.internal.afo.ap_2) b(environment).p());
        }

        /**
         * After each crash, a_2.a(Throwable) calls the two-argument qu.c_2.b with this same
         * directory and crash string. Here the one-argument qu.c_2.b on the directory decides
         * whether a report goes to ba().d. qu.c_2.a runs only after that report has been handed
         * over.
         */
        private static void e(r_2 environment) {
            String absolutePath = environment.i().getFilesDir().getAbsolutePath();
            if (com.google.android.libraries.navigation.internal.qu.c_2.b(absolutePath)) {
                com.google.android.libraries.navigation.internal.aaz.d.a_2 report = (com.google.android.libraries.navigation.internal.aaz.d.a_2) (com.google.android.libraries.navigation.internal.afo.ap_2) a(environment, true).p();
                environment.ba().d(report);
                com.google.android.libraries.navigation.internal.qu.c_2.a(absolutePath, "_google_maps_sdk_crash_");
            }
        }

        /**
         * Starts from an n_2 with c set to 2 and d set to JAVA_CRASH. It wraps that in a be_2 with
         * trigger CLIENT_CRASH_LOOP_DETECTION, action CLEAR_SDK_DATA and the n_2 in e. It then
         * stores the be_2 in field B of a(environment, true). The builder is returned unbuilt, and
         * d calls p().
         */
        private static com.google.android.libraries.navigation.internal.aaz.d.a_2.c_2 b(r_2 environment) {
            com.google.android.libraries.navigation.internal.afo.ap_2.b_2 crashBuilder = (com.google.android.libraries.navigation.internal.aax.n_2.a_2) com.google.android.libraries.navigation.internal.aax.n_2.a.q();
            // Each write into a builder's b is preceded by the same B()/r() guard, even for
            // back-to-back writes. Each value is paired with its own bit ORed into the b or c
            // mask.
            if (!crashBuilder.b.B()) {
                crashBuilder.r();
            }
            com.google.android.libraries.navigation.internal.aax.n_2 crash = (com.google.android.libraries.navigation.internal.aax.n_2) crashBuilder.b;
            crash.b |= 1;
            crash.c = 2;
            com.google.android.libraries.navigation.internal.aax.n_2.b_2 crashType = com.google.android.libraries.navigation.internal.aax.n_2.b_2.JAVA_CRASH;
            if (!crashBuilder.b.B()) {
                crashBuilder.r();
            }
            com.google.android.libraries.navigation.internal.aax.n_2 typedCrash = (com.google.android.libraries.navigation.internal.aax.n_2) crashBuilder.b;
            typedCrash.d = crashType.g;
            typedCrash.b |= 2;
            com.google.android.libraries.navigation.internal.aax.n_2 crashInfo = (com.google.android.libraries.navigation.internal.aax.n_2) (com.google.android.libraries.navigation.internal.afo.ap_2) crashBuilder.p();
            com.google.android.libraries.navigation.internal.afo.ap_2.b_2 loopBuilder = (com.google.android.libraries.navigation.internal.aax.be_2.a_2) com.google.android.libraries.navigation.internal.aax.be_2.a.q();
            com.google.android.libraries.navigation.internal.aax.be_2.c_2 trigger = com.google.android.libraries.navigation.internal.aax.be_2.c_2.CLIENT_CRASH_LOOP_DETECTION;
            if (!loopBuilder.b.B()) {
                loopBuilder.r();
            }
            com.google.android.libraries.navigation.internal.aax.be_2 loopWithTrigger = (com.google.android.libraries.navigation.internal.aax.be_2) loopBuilder.b;
            loopWithTrigger.c = trigger.b;
            loopWithTrigger.b |= 1;
            com.google.android.libraries.navigation.internal.aax.be_2.b_2 action = com.google.android.libraries.navigation.internal.aax.be_2.b_2.CLEAR_SDK_DATA;
            if (!loopBuilder.b.B()) {
                loopBuilder.r();
            }
            com.google.android.libraries.navigation.internal.aax.be_2 loopWithAction = (com.google.android.libraries.navigation.internal.aax.be_2) loopBuilder.b;
            loopWithAction.d = action.b;
            loopWithAction.b |= 2;
            if (!loopBuilder.b.B()) {
                loopBuilder.r();
            }
            com.google.android.libraries.navigation.internal.aax.be_2 loopWithCrash = (com.google.android.libraries.navigation.internal.aax.be_2) loopBuilder.b;
            Objects.requireNonNull(crashInfo);
            loopWithCrash.e = crashInfo;
            loopWithCrash.b |= 4;
            com.google.android.libraries.navigation.internal.aax.be_2 loop = (com.google.android.libraries.navigation.internal.aax.be_2) (com.google.android.libraries.navigation.internal.afo.ap_2) loopBuilder.p();
            com.google.android.libraries.navigation.internal.aaz.d.a_2.c_2 builder = a(environment, true);
            if (!builder.b.B()) {
                builder.r();
            }
            com.google.android.libraries.navigation.internal.aaz.d.a_2 state = (com.google.android.libraries.navigation.internal.aaz.d.a_2) builder.b;
            Objects.requireNonNull(loop);
            state.B = loop;
            state.c |= 0x1000000;
            return builder;
        }

        /**
         * Base for every report: RELEASE build type, NAV_SDK surface, s set to true, and, when
         * present, data from aC().G() and a snapshot. The literal "4.3.0" also appears in a_2.c,
         * so both must change together.
         */
        private static com.google.android.libraries.navigation.internal.aaz.d.a_2.c_2 a(r_2 environment, boolean initial) {
            com.google.android.libraries.navigation.internal.aaz.d.a_2.c_2 builder = (com.google.android.libraries.navigation.internal.aaz.d.a_2.c_2) com.google.android.libraries.navigation.internal.aaz.d.a_2.a.q();
            com.google.android.libraries.navigation.internal.aaz.d.a_2.b_2 buildType = com.google.android.libraries.navigation.internal.aaz.d.a_2.b_2.RELEASE;
            if (!builder.b.B()) {
                builder.r();
            }
            com.google.android.libraries.navigation.internal.aaz.d.a_2 stateWithBuildType = (com.google.android.libraries.navigation.internal.aaz.d.a_2) builder.b;
            stateWithBuildType.i = buildType.g;
            stateWithBuildType.b |= 0x20;
            com.google.android.libraries.navigation.internal.aaz.d.a_2.d_2 surface = com.google.android.libraries.navigation.internal.aaz.d.a_2.d_2.NAV_SDK;
            if (!builder.b.B()) {
                builder.r();
            }
            com.google.android.libraries.navigation.internal.aaz.d.a_2 stateWithSurface = (com.google.android.libraries.navigation.internal.aaz.d.a_2) builder.b;
            stateWithSurface.x = surface.e;
            stateWithSurface.c |= 0x100000;
            if (!builder.b.B()) {
                builder.r();
            }
            com.google.android.libraries.navigation.internal.aaz.d.a_2 stateWithVersion = (com.google.android.libraries.navigation.internal.aaz.d.a_2) builder.b;
            stateWithVersion.c |= 0x200000;
            stateWithVersion.z = "4.3.0";
            // When G() returns null, neither builder.a nor field v is set.
            if (environment.aC().G() != null) {
                builder.a(environment.aC().G().i);
                com.google.android.libraries.navigation.internal.aax.j_2 details = environment.aC().G().r;
                // A null r falls back to j_2.a instead of leaving v unset.
                if (details == null) {
                    details = com.google.android.libraries.navigation.internal.aax.j_2.a;
                }
                if (!builder.b.B()) {
                    builder.r();
                }
                com.google.android.libraries.navigation.internal.aaz.d.a_2 stateWithDetails = (com.google.android.libraries.navigation.internal.aaz.d.a_2) builder.b;
                Objects.requireNonNull(details);
                stateWithDetails.v = details;
                stateWithDetails.c |= 0x40000;
            }
            if (!builder.b.B()) {
                builder.r();
            }
            com.google.android.libraries.navigation.internal.aaz.d.a_2 stateWithFlag = (com.google.android.libraries.navigation.internal.aaz.d.a_2) builder.b;
            stateWithFlag.c |= 0x8000;
            stateWithFlag.s = true;
            com.google.android.libraries.navigation.internal.kc.a_2 snapshots = environment.aZ();
            if (snapshots != null) {
                // initial=true picks snapshots.b and false picks snapshots.a. A null snapshot, or
                // one whose b is empty, leaves D and its bit unset.
                com.google.android.libraries.navigation.internal.aax.bj_2 snapshot = initial ? snapshots.b : snapshots.a;
                if (snapshot != null && !snapshot.b.isEmpty()) {
                    if (!builder.b.B()) {
                        builder.r();
                    }
                    com.google.android.libraries.navigation.internal.aaz.d.a_2 stateWithSnapshot = (com.google.android.libraries.navigation.internal.aaz.d.a_2) builder.b;
                    stateWithSnapshot.D = snapshot;
                    stateWithSnapshot.c |= 0x4000000;
                }
            }
            return builder;
        }

        /**
         * Passes dq.a(new b_2(), new o_2()) to a qx.a_2 and runs it against the application. a()
         * stores the boolean result as crashLoopDetected.
         */
        private final boolean b() {
            return new com.google.android.libraries.navigation.internal.qx.a_2(dq.a(new b_2(), new o_2())).a(this.a);
        }
    }
}
