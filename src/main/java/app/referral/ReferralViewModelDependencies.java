/*
 * Groups four javax.inject Providers, one for each service ReferralViewModel takes besides its
 * SavedStateHandle, so ReferralViewModelFactory calls get() on them only when it creates a model.
 * The fields are stored unchecked, so a null provider fails only at that create call.
 */
package app.referral;

import analytics.EventDispatcher;

import app.intents.IntentSource;

import app.links.providers.ShareUriProvider;

import com.veltavik.links.UrlIntentProvider;

import javax.inject.Provider;

/**
 * Dependencies for {@link com.veltavik.ui.referral.ReferralViewModel}.
 */
public final class ReferralViewModelDependencies {

    public final Provider<UrlIntentProvider> urlIntentProvider;

    public final Provider<ShareUriProvider> shareUriProvider;

    public final Provider<EventDispatcher> eventDispatcher;

    public final Provider<IntentSource> intentSource;

    public ReferralViewModelDependencies(Provider<UrlIntentProvider> urlIntentProvider,
                                         Provider<ShareUriProvider> shareUriProvider,
                                         Provider<EventDispatcher> eventDispatcher,
                                         Provider<IntentSource> intentSource) {
        this.urlIntentProvider = urlIntentProvider;
        this.shareUriProvider = shareUriProvider;
        this.eventDispatcher = eventDispatcher;
        this.intentSource = intentSource;
    }

}
