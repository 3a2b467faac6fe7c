/*
 * Hands out one shared map per process, held in a static field. getMap first lets initEnvironment
 * ask NavApiEnvironmentManager.getOrCreate, by reflection, for an instance; only if the field is
 * still null does createMap build one through i_2.a, with an application-level context and a
 * wrapper that supplies this module's class loader and resources. Every static method locks the
 * class, so concurrent callers share a single instance.
 */
package com.google.android.libraries.navigation.internal.mapview;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.environment.NavApiEnvironmentManager;
import com.google.android.libraries.navigation.internal.ack.r_2;
import com.google.android.libraries.navigation.internal.ack.w_2;
import com.google.android.libraries.navigation.internal.metrics.bh_2;
import com.google.android.libraries.navigation.internal.metrics.gp_2;
import com.google.android.libraries.navigation.internal.rg.i_2;

final class NavMapFactory {
  @Nullable
  private static com.google.android.libraries.navigation.internal.rh.j_2 instance;

  /**
   * Strips ContextWrapper layers until it reaches a context that is not a wrapper, then returns
   * that base's application context rather than any wrapper's.
   */
  @VisibleForTesting
  private static Context unwrapContext(Context context) {
    while (context instanceof ContextWrapper) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context.getApplicationContext();
  }

  private static synchronized com.google.android.libraries.navigation.internal.rh.j_2 createMap(
      bh_2 contextManager,
      com.google.android.libraries.navigation.internal.acn.f_2 environment,
      gp_2 mapsMetricsReporter) {
    // Keeps the current thread policy from w_2.c() so that it can be restored once the map exists.
    StrictMode.ThreadPolicy old = w_2.c();
    com.google.android.libraries.navigation.internal.rh.j_2 map = i_2.a(
        unwrapContext(contextManager.a),
        contextManager.a.getPackageName(),
        contextManager.d(),
        new b_2(environment.i),
        new com.google.android.libraries.navigation.internal.nh.ai_2(),
        false,
        null,
        null,
        new ClassLoaderContextWrapper(contextManager),
        null,
        null,
        null,
        null,
        environment.k,
        null, new ae_2(mapsMetricsReporter));
    w_2.a(old);
    return map;
  }

  public static synchronized com.google.android.libraries.navigation.internal.rh.j_2 getMap(
      bh_2 contextManager,
      com.google.android.libraries.navigation.internal.acn.f_2 environment,
      gp_2 mapsMetricsReporter) {
    initEnvironment(contextManager);
    // Later calls reuse the first instance and ignore their own arguments.
    if (instance == null) {
      instance = NavMapFactory.createMap(contextManager, environment, mapsMetricsReporter);
    }
    return instance;
  }

  private static synchronized void initEnvironment(bh_2 contextManager) {
    if (instance == null) {
      // A missing or failing getOrCreate is swallowed and leaves instance null, so getMap falls
      // back to createMap.
      try {
        // Reads a static field of the environment manager before the reflective call.
        boolean unused = NavApiEnvironmentManager.a;
        instance = (com.google.android.libraries.navigation.internal.rh.j_2) NavApiEnvironmentManager.class
            .getMethod("getOrCreate", Application.class)
            .invoke(null, com.google.android.libraries.navigation.internal.ack.d.a(contextManager.a));
      } catch (ReflectiveOperationException ignored) {
      }
    }
  }

  /**
   * Reports itself as the application context, so code that climbs to the application context
   * keeps this class loader and the context manager's resources.
   */
  @VisibleForTesting
  public static class ClassLoaderContextWrapper extends ContextWrapper {
    @NonNull
    private final ClassLoader classLoader;
    @NonNull
    private final bh_2 contextManager;

    /**
     * Defaults to the class loader that loaded this wrapper class.
     */
    public ClassLoaderContextWrapper(@NonNull bh_2 contextManager) {
      this(contextManager, ClassLoaderContextWrapper.class.getClassLoader());
    }

    @VisibleForTesting
    private ClassLoaderContextWrapper(
        @NonNull bh_2 contextManager, @NonNull ClassLoader classLoader) {
      super(r_2.a(contextManager, "contextManager").a);
      this.contextManager = contextManager;
      this.classLoader = r_2.a(classLoader, "classLoader");
    }

    @Override
    public Context getApplicationContext() {
      return this;
    }

    @Override
    public ClassLoader getClassLoader() {
      return this.classLoader;
    }

    @Override
    public Resources getResources() {
      return this.contextManager.d();
    }
  }
}
