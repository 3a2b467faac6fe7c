package app.assetpack;

import android.content.Context;

/**
 * Provides the {@link Context} held by a {@link LocalTestingConfig}.
 */
public final class ContextProvider implements td.e0_2<Context> {

    /** Configuration holding the {@link Context}. */
    public final LocalTestingConfig localTestingConfig;

    public ContextProvider(LocalTestingConfig localTestingConfig) {
        this.localTestingConfig = localTestingConfig;
    }

    @Override
    public final Context a_7() {
        Context context = localTestingConfig.context;
        // Guards against a configuration built with a null context.
        td.r_2.e(context);
        return context;
    }
}
