/*
 * Builds a FireAuthManager for Dagger from eleven providers. Eight providers come from the
 * constructor and three are fixed to shared static instances. Each get call reads every provider
 * once, in field order. It then constructs a new FireAuthManager with those values in the same
 * positional order. Nothing is cached in this class, so two get calls yield two separate managers.
 */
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
    public final javax.inject.Provider<GoogleSignInClient> googleSignInClient;
    public final javax.inject.Provider<LogBroadcaster> logger;
    public final javax.inject.Provider<SignInTypeMapper> signInTypeMapper;
    /**
     * appName, verifyEmailUrl and dynamicLinkDomain are all Provider<String>. Swapping any two of
     * them in the constructor call at the end of get would still compile but pass the wrong text.
     */
    public final javax.inject.Provider<String> appName;
    public final javax.inject.Provider<String> verifyEmailUrl;
    public final javax.inject.Provider<String> dynamicLinkDomain;
    public final javax.inject.Provider<FirebaseUserMapper> userMapper;
    public final javax.inject.Provider<LoginWithEmail> emailLogin;
    public final javax.inject.Provider<LoginWithPhone> phoneLogin;
    public final javax.inject.Provider<LoginWithGoogle> googleLogin;

    public FireAuthManagerFactory(
        final javax.inject.Provider<FirebaseAuth> firebaseAuth, final javax.inject.Provider<GoogleSignInClient> googleSignInClient,
        final javax.inject.Provider<LogBroadcaster> logger, final javax.inject.Provider<String> appName,
        final javax.inject.Provider<FirebaseUserMapper> userMapper, final javax.inject.Provider<LoginWithEmail> emailLogin,
        final javax.inject.Provider<LoginWithPhone> phoneLogin, final javax.inject.Provider<LoginWithGoogle> googleLogin) {
        this.firebaseAuth = firebaseAuth;
        this.googleSignInClient = googleSignInClient;
        this.logger = logger;
        // signInTypeMapper, verifyEmailUrl and dynamicLinkDomain are not constructor arguments.
        // They are pinned to the InstanceHolder.INSTANCE objects of their provider classes, so
        // changing them means editing this constructor.
        this.signInTypeMapper = SignInTypeMapperFactory.InstanceHolder.INSTANCE;
        this.appName = appName;
        this.verifyEmailUrl = EmptyStringProvider.InstanceHolder.INSTANCE;
        this.dynamicLinkDomain = DynamicLinkDomainProvider.InstanceHolder.INSTANCE;
        this.userMapper = userMapper;
        this.emailLogin = emailLogin;
        this.phoneLogin = phoneLogin;
        this.googleLogin = googleLogin;
    }

    /**
     * Provides a new instance of the requested type.
     */
    @Override
    public FireAuthManager get() {
        // Providers are resolved in the same order as the constructor arguments that follow. If
        // any provider throws, construction stops before the manager exists.
        final FirebaseAuth firebaseAuth = this.firebaseAuth.get();
        final GoogleSignInClient googleSignInClient = this.googleSignInClient.get();
        final LogBroadcaster logger = this.logger.get();
        final SignInTypeMapper signInTypeMapper = this.signInTypeMapper.get();
        final String appName = this.appName.get();
        final String verifyEmailUrl = this.verifyEmailUrl.get();
        final String dynamicLinkDomain = this.dynamicLinkDomain.get();
        final FirebaseUserMapper userMapper = this.userMapper.get();
        final LoginWithEmail emailLogin = this.emailLogin.get();
        final LoginWithPhone phoneLogin = this.phoneLogin.get();
        final LoginWithGoogle googleLogin = this.googleLogin.get();
        // The arguments are positional and must stay in the order FireAuthManager's constructor
        // declares. The injected values and the three fixed ones are interleaved here, not
        // grouped.
        return new FireAuthManager(
            firebaseAuth, googleSignInClient, logger, signInTypeMapper, appName, verifyEmailUrl, dynamicLinkDomain, userMapper, emailLogin,
            phoneLogin, googleLogin);
    }
}
