package app.auth2;

import app.auth.mapping.FirebaseUserMapper;
import app.auth.mapping.SignInTypeMapper;
import app.di5.SignInTypeMapperFactory;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import app.di5.DynamicLinkDomainProvider;
import app.di5.EmptyStringProvider;
import app.error.logging.LogBroadcaster;

import com.veltavik.auth.FireAuthManager;
import com.veltavik.auth.email.LoginWithEmail;
import com.veltavik.auth.google.LoginWithGoogle;
import com.veltavik.auth.phone.LoginWithPhone;
import com.google.firebase.auth.FirebaseAuth;

/**
 * 创建认证管理类
 */
public final class FireAuthManagerFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<FirebaseAuth> firebaseAuth;
    public final javax.inject.Provider<GoogleSignInClient> tracker;
    public final javax.inject.Provider<LogBroadcaster> preferences;
    public final javax.inject.Provider<SignInTypeMapper> timeSource;
    public final javax.inject.Provider<String> appName;
    public final javax.inject.Provider<String> phoneTemplate;
    public final javax.inject.Provider<String> googleClientId;
    public final javax.inject.Provider<FirebaseUserMapper> phoneProvider;
    public final javax.inject.Provider<LoginWithEmail> emailLogin;
    public final javax.inject.Provider<LoginWithPhone> phoneLogin;
    public final javax.inject.Provider<LoginWithGoogle> googleLogin;

    /**
     * Parameters are positional. The three fixed providers are not among them, so the order here
     * differs from the field order.
     */
    public FireAuthManagerFactory(
        final javax.inject.Provider<FirebaseAuth> firebaseAuth, final javax.inject.Provider<GoogleSignInClient> tracker,
        final javax.inject.Provider<LogBroadcaster> preferences, final javax.inject.Provider<String> appName,
        final javax.inject.Provider<FirebaseUserMapper> phoneProvider, final javax.inject.Provider<LoginWithEmail> emailLogin,
        final javax.inject.Provider<LoginWithPhone> phoneLogin, final javax.inject.Provider<LoginWithGoogle> googleLogin) {
        this.firebaseAuth = firebaseAuth;
        this.tracker = tracker;
        this.preferences = preferences;
        // Three providers here are fixed singletons rather than constructor arguments, so only
        // eight dependencies are injected.
        this.timeSource = SignInTypeMapperFactory.InstanceHolder.INSTANCE;
        this.appName = appName;
        this.phoneTemplate = EmptyStringProvider.InstanceHolder.INSTANCE;
        this.googleClientId = DynamicLinkDomainProvider.InstanceHolder.INSTANCE;
        this.phoneProvider = phoneProvider;
        this.emailLogin = emailLogin;
        this.phoneLogin = phoneLogin;
        this.googleLogin = googleLogin;
    }

    /**
     * Provides a new instance of the requested type.
     */
    @Override
    public FireAuthManager get() {
        // Every call reads every provider afresh and builds a new FireAuthManager. Nothing is
        // cached here.
        final FirebaseAuth firebaseAuth = this.firebaseAuth.get();
        final GoogleSignInClient tracker = this.tracker.get();
        final LogBroadcaster preferences = this.preferences.get();
        final SignInTypeMapper timeSource = this.timeSource.get();
        final String appName = this.appName.get();
        final String phone = this.phoneTemplate.get();
        final String googleClientId = this.googleClientId.get();
        final FirebaseUserMapper emailLogin = this.phoneProvider.get();
        final LoginWithEmail emailLogin2 = this.emailLogin.get();
        final LoginWithPhone phoneVerificationStarter = this.phoneLogin.get();
        final LoginWithGoogle googleLogin = this.googleLogin.get();
        // Argument order must match the FireAuthManager constructor. Three arguments are Strings,
        // so swapping two of them still compiles and wires the wrong value.
        return new FireAuthManager(
            firebaseAuth, tracker, preferences, timeSource, appName, phone, googleClientId, emailLogin, emailLogin2,
            phoneVerificationStarter, googleLogin);
    }
}
