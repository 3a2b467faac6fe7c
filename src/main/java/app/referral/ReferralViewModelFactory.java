/*
 * Creates a ReferralViewModel for a SavedStateHandle, passing one object from each provider in
 * ReferralViewModelDependencies.
 */
package app.referral;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.veltavik.ui.referral.ReferralViewModel;

import ui.viewmodel.ViewModelCreator;

/**
 * Factory for creating {@link ReferralViewModel}s.
 */
public final class ReferralViewModelFactory implements ViewModelCreator {
    public final ReferralViewModelDependencies providers;

    public ReferralViewModelFactory(ReferralViewModelDependencies providers) {
        this.providers = providers;
    }

    @Override
    public ViewModel create(SavedStateHandle state) {
        // Arguments follow the view model constructor's order, and get() runs on every provider
        // per call, so how each provider is bound decides whether models share objects.
        return new ReferralViewModel(state,
                providers.urlIntentProvider.get(),
                providers.shareUriProvider.get(),
                providers.eventDispatcher.get(),
                providers.intentSource.get());
    }
}
