/*
 * Assembles a MapHost from caller-supplied resources, RPC endpoints, sinks and an optional login
 * binding. createMapEnvironment forwards everything to buildMapEnvironment. That method wraps the
 * configuration in a MapEnvironmentDeps and the four RPC endpoints in a NavigationController,
 * initializes NativeHelper, and optionally writes preference defaults. It then creates the
 * ClientFactory, DataBridge and clock, and feeds them all to MapEnvironmentBuilder. Once the
 * environment is built, its own executor is given a storage setup task before the environment is
 * returned.
 */
package com.google.android.libraries.navigation.internal.rg;

import android.content.Context;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.navigation.internal.binding.LoginBindingBase;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.collect.ImmutableIntMap;
import com.google.android.libraries.navigation.internal.cg.Urls;
import com.google.android.libraries.navigation.internal.data.DataBridge;
import com.google.android.libraries.navigation.internal.rh.MapHost;
import com.google.android.libraries.navigation.internal.rh.MapListener;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.qz.PinDataSource;
import com.google.android.libraries.navigation.internal.qz.PinFlags;
import com.google.android.libraries.navigation.internal.pinsources.PinSource;
import com.google.android.libraries.navigation.internal.protos.NavigationProto;
import com.google.android.libraries.navigation.internal.protos.RouteMessages;
import com.google.android.libraries.navigation.internal.network2.RequestSink;
import com.google.android.libraries.navigation.internal.rpc.RpcInvoker;
import com.google.android.libraries.navigation.internal.rpc.RpcService;
import com.google.android.libraries.navigation.internal.settings3.SettingsResources;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.ExportResponseBatch;
import com.google.android.libraries.navigation.internal.styling.FieldSpec;
import com.google.android.libraries.navigation.internal.util.AppStorage;
import com.google.android.libraries.navigation.internal.util.Clock2;
import com.google.android.libraries.navigation.internal.util.SystemClock2;

import java.util.concurrent.Executor;

public final class MapEnvironments {
    public static MapHost createMapEnvironment(Context context, String name, Resources res, RequestSink reqSink, ConfigurableMetricSink metricSink, boolean setDefaults, ImmutableIntMap<FieldSpec, ? extends PinFlags> vectorResmap, PinDataSource vectorResSource, Context applicationContext, RpcInvoker<NavigationProto.Request, Object> navigationInvoker, RpcService<NavigationProto.GetRequest, NavigationProto.GetResponse> navigationService, RpcService<ExportRequest, ExportResponseBatch> navigationExportService, RpcInvoker<RouteMessages.Request, RouteMessages.Response> routeMessageInvoker, LoginBindingBase account, String provider, MapListener mapListener) {
        // The public path supplies null for pinResource and clock. buildMapEnvironment then
        // creates its own SystemClock2 for the builder.
        return buildMapEnvironment(context, name, res, reqSink, metricSink, setDefaults, vectorResmap, vectorResSource, applicationContext, navigationInvoker, navigationService, navigationExportService, routeMessageInvoker, account, provider, mapListener, null, null);
    }

    private static MapHost buildMapEnvironment(Context context, String name, Resources res, RequestSink reqSink, ConfigurableMetricSink metricSink, boolean setDefaults, ImmutableIntMap<FieldSpec, ? extends PinFlags> vectorResmap, PinDataSource vectorResSource, Context applicationContext, RpcInvoker<NavigationProto.Request, Object> navigationInvoker, RpcService<NavigationProto.GetRequest, NavigationProto.GetResponse> navigationService, RpcService<ExportRequest, ExportResponseBatch> navigationExportService, RpcInvoker<RouteMessages.Request, RouteMessages.Response> routeMessageInvoker, LoginBindingBase account, String provider, MapListener mapListener, PinSource pinResource, Clock2 clock) {
        // applicationContext goes only into deps. context drives native setup, preferences,
        // ClientFactory, DataBridge and the builder, and the two contexts may differ.
        MapEnvironmentDeps deps = new MapEnvironmentDeps(res, vectorResmap, vectorResSource, applicationContext, account, provider);
        NavigationController navigationController = new NavigationController(navigationInvoker, navigationService, navigationExportService, routeMessageInvoker);
        // Runs before any preference defaults are written and before ClientFactory, DataBridge and
        // the builder are created.
        NativeHelper.initialize(context);
        if (setDefaults) {
            // Mode 0 is Context.MODE_PRIVATE. With readAgain false, Android applies these defaults
            // only if they have not been applied before, so a repeated call leaves existing values
            // alone.
            PreferenceManager.setDefaultValues(context, Urls.PREFERENCES_FILE_NAME, 0, SettingsResources.settingsXml, false);
        }
        ClientFactory clientFactory = ClientFactory.create(context);
        DataBridge dataBridge = new DataBridge(context);
        SystemClock2 systemClock = new SystemClock2();
        // Defaults.DEFAULT is used on every build, and the request sink and metric sink reach the
        // builder unchanged.
        MapEnvironment environment = MapEnvironmentBuilder.builder().requestSink(reqSink).context(context).name(name).metricSink(metricSink).deps(deps).navigationController(navigationController).clientFactory(clientFactory).defaults(Defaults.DEFAULT).dataBridge(dataBridge).clock(systemClock).mapListener(mapListener).build();
        Executor executor = environment.getExecutor();
        // The executor exists only once the environment is built, so the setup task can be
        // submitted only at this point. Whether it finishes before the return depends on that
        // executor.
        executor.execute(AppStorage.testDataSetupTask(context));
        return environment;
    }
}
