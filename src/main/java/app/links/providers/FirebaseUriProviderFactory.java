/*
 * Builds a new FirebaseUriProvider on each get() from five providers. Four come from the
 * constructor, and the link cache one is taken from LinkCacheProvider's shared instance when the
 * factory is made.
 */
package app.links.providers;

import android.app.Application;

import app.di2.UserInteractor;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.veltavik.auth.AuthManager;
import com.veltavik.links.FirebaseUriProvider;

/**
 * Builds a FirebaseUriProvider from injected dependencies; the link cache provider is always the
 * shared instance.
 */
public final class FirebaseUriProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<AuthManager> authProvider;
    public final javax.inject.Provider<FirebaseDynamicLinks> firebaseProvider;
    public final javax.inject.Provider<LinkCache> linkCacheProvider;
    public final javax.inject.Provider<UserInteractor> sessionProvider;

    /**
     * Arguments are raw; their order differs from the field order, so keep call sites aligned.
     */
    public FirebaseUriProviderFactory(
            javax.inject.Provider applicationProvider,
            javax.inject.Provider firebaseProvider,
            javax.inject.Provider sessionProvider,
            javax.inject.Provider authProvider
    ) {
        // The link cache provider is fixed here instead of being passed in, so every factory uses
        // the same LinkCacheProvider.
        LinkCacheProvider linkCacheProvider = LinkCacheProvider.InstanceHolder.instance;
        // The raw providers go into typed fields unchecked, so a provider of the wrong type fails
        // only when get() reads its value, with a ClassCastException.
        this.applicationProvider = applicationProvider;
        this.linkCacheProvider = linkCacheProvider;
        this.firebaseProvider = firebaseProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        // Each call makes a new LinkCache, so separately built objects do not share one.
        LinkCache linkCache = linkCacheProvider.get();
        FirebaseDynamicLinks firebase = firebaseProvider.get();
        UserInteractor userInteractor = sessionProvider.get();
        // The constructor order is application, link cache, Firebase, user interactor, auth
        // manager. Each provider's get() runs once per build.
        return new FirebaseUriProvider(
                application, linkCache, firebase, userInteractor,
                authProvider.get()
        );
    }
}
