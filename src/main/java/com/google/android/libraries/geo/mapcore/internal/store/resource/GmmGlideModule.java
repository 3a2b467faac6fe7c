/*
 * Configures Glide for the navigation app in two steps. Method a runs while the Glide builder is
 * being set up. It reads the camera config to decide whether a disk cache exists, sets a matching
 * default request option, and sizes the memory cache and bitmap pool in screens, capped at 2 and
 * 4. Method b then registers a Uri-to-InputStream loader factory and an InputStream handler on the
 * registry. The disk-cache decision is kept in the initialized and diskCache fields, guarded by
 * the instance lock.
 */
package com.google.android.libraries.geo.mapcore.internal.store.resource;

import android.content.Context;
import android.net.Uri;

import app.bitmaps.ComponentBuilder;
import app.bitmaps.WorkManagerInitializer;

import com.bumptech.glide.Registry;
import com.google.android.libraries.navigation.internal.cache.DiskCache;
import com.google.android.libraries.navigation.internal.components.ComponentRegistry;
import com.google.android.libraries.navigation.internal.executorapi.ExecutorSupplier;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.features.NavigationContextProvider;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.startup.Startup;

import model.loader.q_2;
import model.loader.s_2;

import java.io.InputStream;
import java.util.concurrent.Executor;

import s1.g_2;

import w1.l_2;

public class GmmGlideModule
implements q1.c_2 {
    public static final int NO_FLAGS = 0;
    /**
     * Holds the cache wrapper once it has been created. It stays null if the config disables the
     * cache or the factory returns null.
     */
    public ComponentBuilder diskCache;
    /**
     * Set on the first call to a even when no cache results, so later calls reuse diskCache
     * instead of trying to create it again.
     */
    public boolean initialized = false;

    static {
        Logger2.register("com/google/android/libraries/geo/mapcore/internal/store/resource/GmmGlideModule");
    }

    @Override
    public final void a(Context context, com.bumptech.glide.c_2 glideBuilder) {
        NavigationContext navigationContext = ComponentRegistry.getComponent(NavigationContextProvider.class).getContext();
        ComponentBuilder componentBuilder;
        // The disk cache is set up only once, and only when the configuration enables it.
        synchronized (this) {
            if (this.initialized) {
                componentBuilder = this.diskCache;
            } else {
                this.initialized = true;
                if (!ComponentRegistry.getComponent(NavigationContextProvider.class).getContext().getCameraConfig().diskCacheEnabled) {
                    componentBuilder = null;
                } else {
                    DiskCache diskCache = ComponentRegistry.getComponent(DiskCache.DiskCacheFactory.class).create();
                    // A null from the factory leaves diskCache null, so this call and every later
                    // one take the no-cache branch.
                    if (diskCache != null) {
                        this.diskCache = new ComponentBuilder(diskCache);
                    }
                    componentBuilder = this.diskCache;
                }
            }
        }
        if (componentBuilder != null) {
            g_2 requestOptions = new g_2().d(c1.d.b);
            glideBuilder.m = new com.bumptech.glide.d(requestOptions);
            // With a cache, builder field i receives it, and a WorkManager initializer is
            // registered to run on the background executor once startup has fully completed.
            glideBuilder.i = componentBuilder;
            Startup startup = ComponentRegistry.getComponent(Startup.Registrar.class).get();
            Executor executor = ComponentRegistry.getComponent(ExecutorSupplier.class).getBackgroundExecutor();
            WorkManagerInitializer workManagerInitializer = new WorkManagerInitializer(context);
            startup.register(workManagerInitializer, executor, Startup.Event.ON_STARTUP_FULLY_COMPLETE);
        } else {
            // Without a cache, a different request option constant is used and builder field i is
            // left unchanged.
            g_2 requestOptions = new g_2().d(c1.d.a);
            glideBuilder.m = new com.bumptech.glide.d(requestOptions);
        }
        e1.j_2.a_2 builder = new e1.j_2.a_2(context);
        // A negative config value keeps the builder's default; otherwise the value is capped, so 3
        // screens becomes 2 and 1 stays 1.
        if (navigationContext.getCameraConfig().memoryCacheScreens >= 0) {
            float memoryCacheScreens = Math.min(2, navigationContext.getCameraConfig().memoryCacheScreens);
            l_2.a(memoryCacheScreens >= 0.0f, "Memory cache screens must be greater than or equal to 0");
            builder.d = memoryCacheScreens;
        }
        if (navigationContext.getCameraConfig().bitmapPoolScreens >= 0) {
            // Same rule with a cap of 4, so 6 screens becomes 4.
            float bitmapPoolScreens = Math.min(4, navigationContext.getCameraConfig().bitmapPoolScreens);
            l_2.a(bitmapPoolScreens >= 0.0f, "Bitmap pool screens must be greater than or equal to 0");
            builder.e = bitmapPoolScreens;
        }
        glideBuilder.j = new e1.j_2(builder);
        glideBuilder.p = false;
        int journeyState = navigationContext.getJourney().state;
    }

    @Override
    public final void b(Context context, com.bumptech.glide.b_2 glide, Registry registry) {
        DropdownAction.Factory factory = new DropdownAction.Factory();
        q_2 loginBinding = registry.a;
        // The outer loader registry is locked first, then its inner list. The Uri factory is
        // appended with a false flag, and b.a() runs while the outer lock is still held.
        synchronized (loginBinding) {
            s_2 loginBinding2 = loginBinding.a;
            synchronized (loginBinding2) {
                loginBinding2.a(Uri.class, InputStream.class, factory, false);
            }
            loginBinding.b.a();
        }
        InputStreamComponents.Factory factory2 = new InputStreamComponents.Factory();
        registry.j(InputStream.class, factory2);
    }
}
