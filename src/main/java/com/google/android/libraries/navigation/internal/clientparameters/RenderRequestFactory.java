/*
 * Builds the render request proto for a tile export from device metrics, build info, the caller's
 * locale, style settings, client flags, enabled features and an optional token. The public
 * constructor takes display metrics and a flag store from the context and delegates to the private
 * one, which also reads the memory class once. createRequest then reads the lazy providers on each
 * call. It sets the scalar fields one at a time on a single builder and nests a StyleOptions
 * message built by buildSubRequest from the export request. Flags, sorted feature numbers and the
 * token go through the builder's add method last, and then the request is built.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.protos.ExportRequest;
import com.google.android.libraries.navigation.internal.protos.RenderRequest;
import com.google.android.libraries.navigation.internal.protos.StyleOptions;
import com.google.android.libraries.navigation.internal.protos.StyleTables;
import com.google.android.libraries.navigation.internal.styling.TileStyleRequest;
import com.google.android.libraries.navigation.internal.protoruntime.ProtoMessage;
import com.google.android.libraries.navigation.internal.lazy.Provider;
import com.google.android.libraries.navigation.internal.connectivity.MemoryClass;
import com.google.android.libraries.navigation.internal.style.StyleSettings;
import com.google.android.libraries.navigation.internal.flavor.BuildFlavor;
import com.google.android.libraries.navigation.internal.flags.ClientFactory;
import com.google.android.libraries.navigation.internal.flags.FeatureUtil;
import com.google.android.libraries.navigation.internal.flags.FlagStore;
import com.google.android.libraries.navigation.internal.buildinfo.BuildInfo;
import com.google.android.libraries.navigation.internal.version.VersionConfig;
import com.google.android.libraries.navigation.internal.version.VersionInfo;

import java.util.Locale;
import java.util.Objects;

/**
 * Factory that creates {@link RenderRequest} instances.
 */
public class RenderRequestFactory implements RequestFactory {
    private static final Logger2 logger = Logger2.getLogger("com/google/android/libraries/navigation/internal/jv/br");
    private static String cachedValue = null;

    private final Context context;
    private final DisplayMetrics displayMetrics;
    private final Provider<ClientFactory> featureProvider;
    private final Provider<StyleSettings> styleProvider;
    private final Provider<VersionConfig> settingsProvider;
    private final Provider<VersionInfo> localeProvider;
    private final Optional<String> tokenSupplier;
    private final FlagStore flagStore;
    private final MemoryClass screenInfo;

    /**
     * Display metrics and the flag store come from the context here, so every request built later
     * reuses these same objects rather than reading them again.
     */
    public RenderRequestFactory(
            Context context,
            Provider<ClientFactory> featureProvider,
            Provider<StyleSettings> styleProvider,
            Provider<VersionConfig> settingsProvider,
            Provider<VersionInfo> localeProvider,
            Optional<String> tokenSupplier) {
        this(context,
                context.getResources().getDisplayMetrics(),
                featureProvider,
                styleProvider,
                settingsProvider,
                localeProvider,
                tokenSupplier,
                FlagStore.create(context));
    }

    @Override
    public RenderRequest createRequest(
            ExportRequest exportRequest, Locale locale) {
        // Every request asks for the same style table; only its enum number is stored in the
        // message.
        StyleTables.Type styleTableType = StyleTables.Type.COMPACT_MULTIZOOM_STYLE_TABLE;
        RenderRequest.Builder builder = (RenderRequest.Builder) RenderRequest.DEFAULT_INSTANCE.newBuilder();

        // Each field write makes sure the builder holds a mutable copy first.
        String versionName = BuildInfo.formatVersion(settingsProvider.get().getVersionName());
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        // copyOnWrite may replace builder.instance, so request is fetched again after each guard
        // rather than kept from an earlier step; writing through a stale reference would change a
        // message the builder no longer holds.
        RenderRequest request = (RenderRequest) builder.instance;
        // A null version name throws NullPointerException before bit 0x40 is set, so a presence
        // bit is never set without its value.
        Objects.requireNonNull(versionName);
        // Each field ORs its own bit into bitField to mark it present; OR keeps the bits set by
        // earlier steps, for example 0x40 then 2 leaves 0x42.
        request.bitField |= 0x40;
        request.appVersion = versionName;

        String platformName = BuildInfo.getPlatformName();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        request = (RenderRequest) builder.instance;
        Objects.requireNonNull(platformName);
        request.bitField |= 2;
        request.platform = platformName;

        // Density is taken from the metrics captured at construction, so a later change to the
        // display is not seen here.
        float density = displayMetrics.density;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        request = (RenderRequest) builder.instance;
        request.bitField |= 0x400;
        request.density = density;

        String deviceName = BuildInfo.getDeviceName();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        request = (RenderRequest) builder.instance;
        Objects.requireNonNull(deviceName);
        request.bitField |= 4;
        request.device = deviceName;

        // The language comes from the locale argument, not from localeProvider; a locale of French
        // in Canada gives "fr".
        String language = locale.getLanguage();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        request = (RenderRequest) builder.instance;
        Objects.requireNonNull(language);
        request.bitField |= 1;
        request.language = language;

        // The platform API level is sent as a decimal string, so level 33 becomes "33".
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        request = (RenderRequest) builder.instance;
        Objects.requireNonNull(sdkVersion);
        request.bitField |= 8;
        request.sdkVersion = sdkVersion;

        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        request = (RenderRequest) builder.instance;
        request.styleTableType = styleTableType.number;
        request.bitField |= 0x2000;

        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        request = (RenderRequest) builder.instance;
        request.bitField |= 0x40000;
        // Vector rendering is requested on every call; nothing in this method turns it off.
        request.vectorEnabled = true;

        // The memory rank was computed once in the private constructor and is reused for every
        // request.
        int memoryRank = screenInfo.rank;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        request = (RenderRequest) builder.instance;
        request.bitField |= 0x80000;
        request.memoryRank = memoryRank;

        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        request = (RenderRequest) builder.instance;
        request.bitField |= 0x10;
        request.clientName = "GMM";

        // A null flavor leaves the field and bit 0x8000 unset instead of failing the non-null
        // checks used above.
        String buildFlavor = BuildFlavor.getFlavor(settingsProvider.get());
        if (buildFlavor != null) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            request = (RenderRequest) builder.instance;
            request.bitField |= 0x8000;
            request.buildFlavor = buildFlavor;
        }

        String params = styleProvider.get().getParams();
        // An empty params string leaves clientParams and bit 0x200 unset; a null one would throw
        // here from isEmpty.
        if (!params.isEmpty()) {
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            request = (RenderRequest) builder.instance;
            request.bitField |= 0x200;
            request.clientParams = params;
        }

        // The nested options are built and frozen before being stored, and a null result would
        // throw before bit 0x1000 is set.
        StyleOptions styleOptions = buildSubRequest(exportRequest);
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        request = (RenderRequest) builder.instance;
        Objects.requireNonNull(styleOptions);
        request.options = styleOptions;
        request.bitField |= 0x1000;

        // Flags go in first, then feature numbers, then the token, so anything that depends on the
        // order of added entries sees that order.
        builder.add(flagStore.getFlags());
        addEnabledFeatures(builder);

        // Without a token nothing is added, and the request is built without one.
        if (tokenSupplier.isPresent()) {
            builder.add(tokenSupplier.get());
        }

        return (RenderRequest) builder.build();
    }

    /**
     * Takes metrics and the flag store explicitly; the public constructor supplies both from the
     * context.
     */
    private RenderRequestFactory(Context context, DisplayMetrics displayMetrics,
                                 Provider<ClientFactory> featureProvider,
                                 Provider<StyleSettings> styleProvider,
                                 Provider<VersionConfig> settingsProvider,
                                 Provider<VersionInfo> localeProvider,
                                 Optional<String> tokenSupplier,
                                 FlagStore flagStore) {
        this.context = context;
        this.displayMetrics = displayMetrics;
        this.featureProvider = featureProvider;
        this.styleProvider = styleProvider;
        this.settingsProvider = settingsProvider;
        this.localeProvider = localeProvider;
        this.tokenSupplier = tokenSupplier;
        this.flagStore = flagStore;
        // The memory class is looked up once per factory, not once per request.
        this.screenInfo = MemoryClass.getMemoryClass(context);
    }

    /**
     * Builds the nested style options: two fixed values for kind and mode, then the style value
     * copied from the export request.
     */
    private static StyleOptions buildSubRequest(ExportRequest exportRequest) {
        ProtoMessage.Builder builder = (StyleOptions.Builder) StyleOptions.DEFAULT_INSTANCE.newBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        StyleOptions options = (StyleOptions) builder.instance;
        options.bitField |= 1;
        options.kind = 18;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        options = (StyleOptions) builder.instance;
        options.bitField |= 2;
        options.mode = 1;
        // A missing style request falls back to the default instance, so styleValue becomes that
        // instance's value rather than causing a NullPointerException.
        TileStyleRequest req = exportRequest.styleRequest == null ? TileStyleRequest.DEFAULT_INSTANCE : exportRequest.styleRequest;
        int styleValue = req.value;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        options = (StyleOptions) builder.instance;
        options.bitField |= 4;
        options.styleValue = styleValue;
        return (StyleOptions) builder.build();
    }

    /**
     * Adds each feature that FeatureUtil reports enabled for the current config, in the order
     * FeatureUtil.sorted returns; the config is read from its provider on every call, and a null
     * element would throw on intValue.
     */
    private void addEnabledFeatures(RenderRequest.Builder builder) {
        ClientFactory config = featureProvider.get();
        for (Integer feature : FeatureUtil.sorted(FeatureUtil.enabled(config))) {
            builder.add(feature.intValue());
        }
    }
}
