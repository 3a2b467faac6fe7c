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

    /**
     * Every field holds a provider, not an instance; ReferralViewModelFactory calls get() on each
     * one every time it creates a view model.
     */
    public final Provider<UrlIntentProvider> urlIntentProvider;

    public final Provider<ShareUriProvider> referralService;

    public final Provider<EventDispatcher> settings;

    public final Provider<IntentSource> featureFlags;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public ReferralViewModelDependencies(Provider<UrlIntentProvider> urlIntentProvider,
                                         Provider<ShareUriProvider> referralService,
                                         Provider<EventDispatcher> settings,
                                         Provider<IntentSource> featureFlags) {
        this.urlIntentProvider = urlIntentProvider;
        this.referralService = referralService;
        this.settings = settings;
        this.featureFlags = featureFlags;
    }

}
