/*
 * Builds a new UrlIntentProvider on each get() from the application, share URI provider, link
 * cache and intent source providers.
 */
package app.links.providers;

import android.app.Application;

import app.intents.IntentSource;
import com.veltavik.links.UrlIntentProvider;

/**
 * Builds a UrlIntentProvider; the link cache provider is fixed to the shared instance.
 */
public final class UrlIntentProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<IntentSource> sessionProvider;
    public final javax.inject.Provider<LinkCache> linkCacheProvider;
    public final javax.inject.Provider<ShareUriProvider> uriParserProvider;

    /**
     * Argument order is application, uri parser, session; it differs from the call below.
     */
    public UrlIntentProviderFactory(
            javax.inject.Provider applicationProvider,
            javax.inject.Provider uriParserProvider,
            javax.inject.Provider sessionProvider
    ) {
        // The link cache provider is taken from LinkCacheProvider's shared instance, not from the
        // constructor's arguments.
        LinkCacheProvider linkCacheProvider = LinkCacheProvider.InstanceHolder.instance;
        this.applicationProvider = applicationProvider;
        this.uriParserProvider = uriParserProvider;
        this.linkCacheProvider = linkCacheProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        ShareUriProvider shareUriProvider = uriParserProvider.get();
        LinkCache linkCache = linkCacheProvider.get();
        IntentSource session = sessionProvider.get();
        // Values are passed as application, share URI provider, link cache, intent source. Each
        // provider's get() runs once per build, and a raw provider of the wrong type fails on its
        // line above with a ClassCastException.
        return new UrlIntentProvider(
                application, shareUriProvider, linkCache,
                session
        );
    }
}
