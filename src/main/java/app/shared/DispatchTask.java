/*
 * Runs one of several unrelated jobs on target, chosen by the taskType given at construction.
 * target is cast to whatever type each case expects, so a mismatched pair throws
 * ClassCastException. The jobs reset a billing connection, report g_2.l to a list handler, time
 * out an RPC completion source, fetch a deferred deep link, initialise an image resource host,
 * show a compass button and update a navigation service. Each case returns when done, so only
 * taskType values outside 0 to 6 reach the asset-pack code after the switch.
 */
package app.shared;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import app.bitmaps.ImageLoaderHost;

import com.android.billingclient.api.g_2;
import com.google.android.libraries.geo.mapcore.internal.ui.CompassButtonView;
import com.google.android.libraries.geo.navcore.service.base.NavigationService;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.threading.bk_2;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import ads.AdIdClient;
import callbacks.CoreCallback;
import common.Checks;
import measurement.ConfigKeys;
import measurement.DeepLinkComponent;
import measurement.DeepLinkRequest;
import measurement.MeasurementCore;
import measurement.MeasurementUtils;
import measurement.NetworkClient;
import measurement.PersistedState;
import tasks.CompletionSource;
import util.ThrowableUtils;

public final class DispatchTask implements Runnable {
    /**
     * Values 0 through 6 have their own case; any other value runs the loop over asset-pack
     * directories after the switch.
     */
    public final int taskType;
    public Object target;
    public DispatchTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }
    @Override
    public final void run() {
        URL url = null;
        switch (taskType) {
            case 0:
                BillingServiceConnection object = (BillingServiceConnection)target;
                // Sets the client's a to 0 and drops its BillingService reference before notifying
                // with g_2.l, so the client holds no old service by the time listeners hear the
                // result.
                object.client.a = 0;
                object.client.f = null;
                object.notifyResult(g_2.l);
                return;
            case 1:
                ResultListListener item = (ResultListListener) target;
                ((ResultListHandler) item).onResult(g_2.l, null);
                return;
            case 2:
                // trySetException returns false when the source already completed, so the warning
                // is logged only when this timeout actually ended the wait.
                if (!((CompletionSource) target).trySetException(new IOException("TIMEOUT"))) {
                    return;
                }
                Log.w("Rpc", "No response");
                return;
            case 3:
                DeepLinkComponent executor = (DeepLinkComponent) target;
                executor.checkThread();
                if (!executor.core.storage().deepLinkRetrieved.get()) {
                    // The counter is incremented before the limit check, which uses the old value:
                    // with 5 stored, attempts is 5, the counter becomes 6 and this run gives up.
                    long attempts = executor.core.storage().deepLinkRetries.get();
                    executor.core.storage().deepLinkRetries.set(attempts + 1);
                    Objects.requireNonNull(executor.core);
                    // Allows five attempts, with attempts 0 through 4; the sixth run logs the
                    // permanent failure and sets deepLinkRetrieved, so later runs stop at the
                    // first check.
                    if (attempts < 5L) {
                        MeasurementCore object1 = executor.core;
                        object1.scheduler().checkThread();
                        MeasurementCore.checkActive(object1.network());
                        String packageName = object1.appInfo().getAppId();
                        PersistedState instance = object1.storage();
                        instance.checkThread();
                        Objects.requireNonNull(instance.core.clock);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Pair pair;
                        // The cached ID and limit-tracking flag are reused while elapsed realtime
                        // is before adIdExpiry; otherwise the ID is fetched again.
                        if (instance.cachedAdId != null && elapsedRealtime < instance.adIdExpiry) {
                            pair = new Pair(instance.cachedAdId, instance.cachedLimitTracking);
                        } else {
                            // The expiry moves forward by AD_ID_CACHE_TIME before the fetch. A
                            // failed fetch, cached as an empty ID, is therefore also kept for the
                            // whole period.
                            instance.adIdExpiry = elapsedRealtime + instance.core.config.getLong(packageName, ConfigKeys.AD_ID_CACHE_TIME);
                            try {
                                AdIdClient.Info info = AdIdClient.getInfo(instance.core.context);
                                // Reset to empty first so that a null id from the provider leaves
                                // an empty string, which the check below treats as no ID.
                                instance.cachedAdId = "";
                                String adId = info.id;
                                if (adId != null) {
                                    instance.cachedAdId = adId;
                                }
                                instance.cachedLimitTracking = info.limitTracking;
                            } catch (Exception error) {
                                instance.core.log().verbose.log("Unable to get advertising id", error);
                                // On failure only the ID is cleared; cachedLimitTracking keeps
                                // whatever value it held before.
                                instance.cachedAdId = "";
                            }
                            pair = new Pair(instance.cachedAdId, instance.cachedLimitTracking);
                        }
                        Boolean isTrackingDisabled = object1.config.getBoolean("google_analytics_adid_collection_enabled");
                        // A missing adid_collection_enabled setting counts as enabled. The request
                        // also needs limit tracking off and a non-empty ID, else the "ADID
                        // unavailable" branch runs.
                        if ((isTrackingDisabled == null || isTrackingDisabled.booleanValue())
                                && !((Boolean) pair.second).booleanValue() && !TextUtils.isEmpty((CharSequence) pair.first)) {
                            NetworkClient instance1 = object1.network();
                            instance1.checkReady();
                            ConnectivityManager connectivityManager = (ConnectivityManager) instance1.core.context.getSystemService("connectivity");
                            NetworkInfo info = null;
                            // A missing ConnectivityManager, a SecurityException or a disconnected
                            // network all lead to the "Network is not available" log and no
                            // request.
                            if (connectivityManager != null) {
                                try {
                                    info = connectivityManager.getActiveNetworkInfo();
                                } catch (SecurityException e){
                                    // treated as no network
                                }
                            }
                            boolean connected = info != null && info.isConnected();
                            if (connected) {
                                MeasurementUtils deeplink = object1.utils();
                                object1.appInfo().core.config.refresh();
                                String id = (String) pair.first;
                                // The counter was already incremented, so subtracting one sends
                                // the number of earlier attempts, for example retry=0 on the first
                                // try.
                                long retry = object1.storage().deepLinkRetries.get() - 1L;
                                Objects.requireNonNull(deeplink);
                                try {
                                    Checks.checkNotEmpty(id);
                                    Checks.checkNotEmpty(packageName);
                                    // sdk_version is "v64000." plus the client version, e.g.
                                    // v64000.12 for version 12. If a caught exception is thrown
                                    // here, the error is logged and url stays null, so nothing is
                                    // posted.
                                    String format = String.format("https://www.googleadservices.com/pagead/conversion/app/deeplink?id_type=adid&sdk_version=%s&rdid=%s&bundleid=%s&retry=%s", String.format("v%s.%s", 64000L, Integer.valueOf(deeplink.getClientVersion())), id, packageName, retry);
                                    // ddl_test=1 is added only when the package name equals the
                                    // debug.deferred.deeplink config string.
                                    if (packageName.equals(deeplink.core.config.getString("debug.deferred.deeplink"))) {
                                        format = format.concat("&ddl_test=1");
                                    }
                                    url = new URL(format);
                                } catch (MalformedURLException | IllegalArgumentException e) {
                                    deeplink.core.log().error.log("Failed to create BOW URL for Deferred Deep Link. exception", e.getMessage());
                                }
                                if (url != null) {
                                    NetworkClient instance2 = object1.network();
                                    CoreCallback callback = new CoreCallback(object1, 8);
                                    instance2.checkThread();
                                    instance2.checkReady();
                                    // The request is posted to the core's scheduler with a
                                    // CoreCallback of type 8, and this run returns without waiting
                                    // for a response.
                                    instance2.core.scheduler().post(new DeepLinkRequest(instance2, packageName, url, callback));
                                    return;
                                }
                                return;
                            }
                            object1.log().info.log("Network is not available for Deferred Deep Link request. Skipping");
                            return;
                        }
                        object1.log().verbose.log("ADID unavailable to retrieve Deferred Deep Link. Skipping");
                        return;
                    }
                    executor.core.log().info.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                    executor.core.storage().deepLinkRetrieved.set(true);
                    return;
                }
                executor.core.log().verbose.log("Deferred Deep Link already retrieved. Not fetching again.");
                return;
            case 4:
                ImageLoaderHost host = (ImageLoaderHost)target;
                int root = ImageLoaderHost.initCounter;
                Objects.requireNonNull(host);
                // The section is closed on both the normal and the failing path. If closing also
                // fails, that error is added as suppressed to the original Throwable, which is
                // then rethrown.
                com.google.android.libraries.navigation.internal.ld.e section = com.google.android.libraries.navigation.internal.ld.d.a("ResourceManagerImpl.init");
                try {
                    bk_2.BACKGROUND_THREADPOOL.a(true);
                    host.preloader.get();
                    host.loader.get();
                    host.monitor.get().register(az.a(host.resources), "ResourceManager");
                    host.registry.get();
                    // Only a non-null load result replaces host.current, so an empty lookup keeps
                    // the earlier value.
                    com.google.android.libraries.navigation.internal.tk.a_2 loaded = host.source.get().load(host.key);
                    if (loaded != null) {
                        host.current = loaded;
                    }
                    // Reached only when every step above succeeds; a throw from any of them goes
                    // straight to the catch and skips this countDown.
                    host.initLatch.countDown();
                } catch (Throwable th) {
                    if (section != null) {
                        try {
                            section.close();
                        } catch (Throwable th2) {
                            ThrowableUtils.addSuppressed(th, th2);
                        }
                    }
                    throw th;
                }
                if (section != null) {
                    section.close();
                }
                return;
            case 5:
                ((CompassButtonView) target).setVisibility(View.VISIBLE);
                return;
            case 6:
                ((NavigationService)target).z0.a(com.google.android.libraries.navigation.internal.uy.m_2.a());
                return;
        }
        // Handles every taskType outside 0 to 6. Each listable directory from p() has its e()
        // value compared with b.a(). When the two differ, an empty stale.tmp file is created under
        // the subdirectory named by that e() value.
        com.google.android.play.core.assetpacks.c_2 packStorage = (com.google.android.play.core.assetpacks.c_2)target;
        for (File file : (ArrayList<File>) (ArrayList) packStorage.p()) {
            // listFiles returns null for a path that is not a readable directory, so such entries
            // are skipped entirely.
            if (file.listFiles() != null) {
                com.google.android.play.core.assetpacks.c_2.c(file);
                long version = com.google.android.play.core.assetpacks.c_2.e(file);
                if (packStorage.b.a() != version) {
                    // Example: a directory whose e() value is 3 while b.a() gives 4 gets
                    // dir/3/stale.tmp. createNewFile leaves an existing marker as it is; if it
                    // throws, the message is passed on and the loop goes on.
                    File file2 = new File(new File(file, String.valueOf(version)), "stale.tmp");
                    try {
                        file2.createNewFile();
                    } catch (IOException e2) {
                        com.google.android.play.core.assetpacks.c_2.c.a(6, "Could not write staleness marker.", new Object[0]);
                    }
                }
                // The directory is listed again here, so this pass also sees the version
                // subdirectory that may now hold a new marker.
                for (File file2 : file.listFiles()) {
                    com.google.android.play.core.assetpacks.c_2.c(file2);
                }
            }
        }
    }
}
