/*
 * Builds services picked by a fixed index and reads its single Provider once per get(). Indexes 0
 * and 4 go through createTracker, which switches on the same index a second time to choose the
 * analytics tracker. The other cases wrap or adapt the provided value directly. Nothing is cached,
 * so every call returns a new object or scope.
 */
package app.analytics;

import app.analytics2.AmplitudeTracker;
import analytics.AnalyticsPlugin;
import com.veltavik.api.auth.AuthenticatorInterceptor;
import com.veltavik.components.dialog.DialogFactory;
import com.veltavik.kit.utils.BitmapUtils;
import com.veltavik.ui.notes.NotesDialogFragment;
import app.dispatch.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.error.logging.LogSink;
import app.error.logging.LogBroadcaster;
import kotlin.jvm.internal.Intrinsics;
import app.text.TextProvider;
import app.di5.MapViewModelFactory;

public final class ServiceProvider implements Factory {
    public final int index;
    public final Provider providerFactory;

    public ServiceProvider(
        Provider providerFactory,
        int index) {
        this.index = index;
        this.providerFactory = providerFactory;
    }

    @Override
    public final Object get() {
        int i = this.index;
        Provider provider = this.providerFactory;

        switch (i) {
            case 0:
                // createTracker sees index 0, so it returns the provider's FacebookAnalytics after
                // a null check.
                return this.createTracker();
            case 1:
                return new AuthenticatorInterceptor((TextProvider) provider.get());
            case 2:
                return new DialogFactory((BitmapUtils) provider.get());
            case 3:
                DispatcherProvider dispatcherProvider = (DispatcherProvider) provider.get();
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                // The provided dispatcher is checked for null first. A new supervisor job is made on
                // every get().
                return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(dispatcherProvider.defaultDispatcher()));
            case 4:
                // createTracker has no case 4, so index 4 lands in its default branch and yields
                // the AmplitudeTracker.
                return this.createTracker();
            case 5:
                return new logging.Logger((LogBroadcaster) provider.get());
            default:
                // Any index above 5, or any negative index, builds a NotesDialogFragment.
                return new NotesDialogFragment((MapViewModelFactory) provider.get());
        }
    }

    /**
     * Meaningful only for indexes 0 and 4. For any other index it casts the provider's value to
     * AmplitudeTracker; index 1, for example, throws ClassCastException unless the provider yields
     * one.
     */
    public final AnalyticsPlugin createTracker() {
        int i = this.index;
        Provider provider = this.providerFactory;
        switch (i) {
            case 0:
                FacebookAnalytics tracker = (FacebookAnalytics) provider.get();
                Intrinsics.checkNotNullParameter(tracker, "tracker");
                return tracker;
            default:
                AmplitudeTracker amplitudeTracker = (AmplitudeTracker) provider.get();
                Intrinsics.checkNotNullParameter(amplitudeTracker, "amplitudeTracker");
                return amplitudeTracker;
        }
    }
}
