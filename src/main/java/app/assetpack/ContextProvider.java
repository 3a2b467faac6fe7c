package app.assetpack;

import android.content.Context;

/**
 * Provides the {@link Context} held by a {@link LocalTestingConfig}.
 */
public final class ContextProvider {

    /** Configuration holding the {@link Context}. */
    public final LocalTestingConfig localTestingConfig;

    public ContextProvider(LocalTestingConfig localTestingConfig) {
        this.localTestingConfig = localTestingConfig;
    }

    public final Context provide() {
        Context context = localTestingConfig.context;
        // Guards against a configuration built with a null context.
        java.util.Objects.requireNonNull(context);
        return context;
    }
}
