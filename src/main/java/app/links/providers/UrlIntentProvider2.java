package app.links.providers;

import android.app.Application;

import app.intents.IntentSource;
import com.veltavik.links.UrlIntentProvider;

/**
 * Builds a UrlIntentProvider; the link cache provider is fixed to the shared instance.
 */
public final class UrlIntentProvider2 implements zi.c_2 {
    public final fk.a_2<Application> applicationProvider;
    public final fk.a_2<IntentSource> sessionProvider;
    public final fk.a_2<LinkCache> linkCacheProvider;
    public final fk.a_2<ShareUriProvider> uriParserProvider;

    /**
     * Argument order is application, uri parser, session; it differs from the call below.
     */
    public UrlIntentProvider2(
            fk.a_2 applicationProvider,
            fk.a_2 uriParserProvider,
            fk.a_2 sessionProvider
    ) {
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
        return new UrlIntentProvider(
                application, shareUriProvider, linkCache,
                session
        );
    }
}
