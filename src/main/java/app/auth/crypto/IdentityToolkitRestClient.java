/*
 * REST client for the Identity Toolkit v1 and v2 services and the Secure Token service, bound to
 * one app and its API key. The constructor resolves the three endpoint base URLs in
 * initializeClients, then records a weak reference to itself in EndpointRegistry.clients under the
 * API key. Every API method posts its request to one endpoint, adding the method path and API key
 * to the URL, sending that endpoint's headers, and naming the class the response is read into.
 * refreshConfig reruns initializeClients, so later calls use changed system properties or emulator
 * settings.
 */
package app.auth.crypto;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.firebase_auth_api.zzvj;
import com.google.android.gms.internal.firebase_auth_api.zzvv;
import com.google.android.gms.internal.firebase_auth_api.zzwe;
import com.google.android.gms.internal.firebase_auth_api.zzwr;
import com.google.android.gms.internal.firebase_auth_api.zzxe;

import core.AppInfo;
import network.RestCaller;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class IdentityToolkitRestClient extends RestClientBase implements AuthApi {
    /**
     * Created once by getHeaders and then shared by all three endpoints; some calls write
     * extraHeader on it.
     */
    public RequestHeaders authHeaders;
    public final ClientConfig config;
    public IdentityToolkitEndpoint identityToolkitClient;
    public ServiceEndpoint identityToolkitV2Client;
    /**
     * Taken from the app options at construction; it goes into every request URL and is the key
     * for both EndpointRegistry maps.
     */
    public final String apiKey;
    public final AppInfo firebaseApp;
    public ServiceEndpoint secureTokenClient;

    public IdentityToolkitRestClient(AppInfo appInfo, ClientConfig clientConfig) {
        this.firebaseApp = appInfo;
        appInfo.checkNotDeleted();
        this.apiKey = appInfo.options.apiKey;
        this.config = clientConfig;
        initializeClients();
        // The registry lock covers the check and the add together, so two clients with the same
        // key cannot each create a new list. Weak references let clients be garbage collected
        // while still listed.
        Map map = EndpointRegistry.clients;
        synchronized (map) {
            if (map.containsKey(this.apiKey)) {
                ((List) map.get(this.apiKey)).add(new WeakReference(this));
            } else {
                ArrayList list = new ArrayList();
                list.add(new WeakReference(this));
                map.put(this.apiKey, list);
            }
        }
    }

    @NonNull
    public final RequestHeaders getHeaders() {
        // Built on first use from the config's client version and the application context; the
        // constructor's call to initializeClients triggers this, so the headers exist before any
        // API call.
        if (this.authHeaders == null) {
            AppInfo appInfo = this.firebaseApp;
            String clientVersion = this.config.getClientVersion();
            appInfo.checkNotDeleted();
            Context context = appInfo.applicationContext;
            this.authHeaders = new RequestHeaders(context, appInfo, clientVersion);
        }
        return this.authHeaders;
    }

    public final void initializeClients() {
        String prefix;
        EmulatorConfig emulatorConfig;
        // All three fields are cleared first, so the null checks below always rebuild them; this
        // is what lets refreshConfig replace endpoints built from older settings.
        this.secureTokenClient = null;
        this.identityToolkitClient = null;
        this.identityToolkitV2Client = null;
        // A non-empty firebear.secureToken system property replaces the computed URL outright and
        // is logged. getSystemProperty returns null on failure, which TextUtils.isEmpty treats
        // like an empty value.
        String property = ConfigUtil.getSystemProperty("firebear.secureToken");
        if (TextUtils.isEmpty(property)) {
            String key = this.apiKey;
            Map map = EndpointRegistry.emulators;
            // Only the map lookup is done under the map's lock; the config found is used after the
            // lock is released.
            synchronized (map) {
                emulatorConfig = (EmulatorConfig) map.get(key);
            }
            if (emulatorConfig != null) {
                String host = emulatorConfig.host;
                prefix = "".concat(EndpointRegistry.formatHost(host, emulatorConfig.port, host.contains(":")));
            } else {
                prefix = "https://";
            }
            property = prefix.concat("securetoken.googleapis.com/v1");
        } else {
            Log.e("LocalClient", "Found hermetic configuration for secureToken URL: ".concat(String.valueOf(property)));
        }
        if (this.secureTokenClient == null) {
            this.secureTokenClient = new ServiceEndpoint(property, getHeaders());
        }
        String property2 = ConfigUtil.getSystemProperty("firebear.identityToolkit");
        if (TextUtils.isEmpty(property2)) {
            // The default v1 Identity Toolkit URL comes from EndpointRegistry.identityToolkitUrl
            // rather than being built here.
            property2 = EndpointRegistry.identityToolkitUrl(this.apiKey);
        } else {
            Log.e("LocalClient", "Found hermetic configuration for identityToolkit URL: ".concat(String.valueOf(property2)));
        }
        if (this.identityToolkitClient == null) {
            this.identityToolkitClient = new IdentityToolkitEndpoint(property2, getHeaders());
        }
        String property3 = ConfigUtil.getSystemProperty("firebear.identityToolkitV2");
        if (TextUtils.isEmpty(property3)) {
            String key2 = this.apiKey;
            Map map2 = EndpointRegistry.emulators;
            synchronized (map2) {
                emulatorConfig = (EmulatorConfig) map2.get(key2);
            }
            String prefix2 = "https://";
            if (emulatorConfig != null) {
                String host2 = emulatorConfig.host;
                prefix2 = "".concat(EndpointRegistry.formatHost(host2, emulatorConfig.port, host2.contains(":")));
            }
            property3 = prefix2.concat("identitytoolkit.googleapis.com/v2/accounts");
        } else {
            Log.e("LocalClient", "Found hermetic configuration for identityToolkitV2 URL: ".concat(String.valueOf(property3)));
        }
        if (this.identityToolkitV2Client == null) {
            this.identityToolkitV2Client = new ServiceEndpoint(property3, getHeaders());
        }
    }

    @Override
    public final void emailLinkSignIn(EmailLinkSigninRequest request, ResponseCallback callback) {
        ApiEndpoint endpoint = this.identityToolkitClient;
        // Example: buildUrl joins the path /emailLinkSignin to the v1 base URL together with the
        // API key, and the reply is read as EmailLinkSigninResponse.
        RestCaller.post(endpoint.buildUrl("/emailLinkSignin", this.apiKey), request, callback, EmailLinkSigninResponse.class, endpoint.headers);
    }

    @Override
    public final void exchangeToken(TokenRequest request, ResponseCallback callback) {
        ApiEndpoint endpoint = this.secureTokenClient;
        // Token exchange is the only call in this class sent to the secure token endpoint; its
        // response is read into zzwe.
        RestCaller.post(endpoint.buildUrl("/token", this.apiKey), request, callback, zzwe.class, endpoint.headers);
    }

    @Override
    public final void getAccountInfo(GetAccountInfoRequest request, ResponseCallback callback) {
        ApiEndpoint endpoint = this.identityToolkitClient;
        RestCaller.post(endpoint.buildUrl("/getAccountInfo", this.apiKey), request, callback, zzvv.class, endpoint.headers);
    }

    @Override
    public final void getOobConfirmationCode(OobCodeRequest request, ResponseCallback callback) {
        // When action code settings are present, their header value is written onto the shared
        // headers before posting. This class never clears it, so it stays on those headers for
        // later requests.
        if (request.settings != null) {
            getHeaders().extraHeader = request.settings.headerValue;
        }
        ApiEndpoint endpoint = this.identityToolkitClient;
        RestCaller.post(endpoint.buildUrl("/getOobConfirmationCode", this.apiKey), request, callback, OobCodeResponse.class, endpoint.headers);
    }

    @Override
    public final void refreshConfig() {
        initializeClients();
    }

    @Override
    public final void sendVerificationCode(zzwr request, ResponseCallback callback) {
        // A non-empty x0 on the request is likewise written to extraHeader of the shared headers
        // before the call.
        if (!TextUtils.isEmpty(request.x0)) {
            getHeaders().extraHeader = request.x0;
        }
        ApiEndpoint endpoint = this.identityToolkitClient;
        RestCaller.post(endpoint.buildUrl("/sendVerificationCode", this.apiKey), request, callback, SendVerificationCodeResponse.class, endpoint.headers);
    }

    @Override
    public final void setAccountInfo(SetAccountInfoRequest request, ResponseCallback callback) {
        ApiEndpoint endpoint = this.identityToolkitClient;
        RestCaller.post(endpoint.buildUrl("/setAccountInfo", this.apiKey), request, callback, SetAccountInfoResponse.class, endpoint.headers);
    }

    @Override
    public final void signUpNewUser(SignUpRequest request, ResponseCallback callback) {
        ApiEndpoint endpoint = this.identityToolkitClient;
        RestCaller.post(endpoint.buildUrl("/signupNewUser", this.apiKey), request, callback, SignUpResponse.class, endpoint.headers);
    }

    @Override
    public final void verifyAssertion(zzxe request, ResponseCallback callback) {
        // A null request fails here with the message "null reference" before any URL is built.
        Objects.requireNonNull(request, "null reference");
        ApiEndpoint endpoint = this.identityToolkitClient;
        RestCaller.post(endpoint.buildUrl("/verifyAssertion", this.apiKey), request, callback, VerifyAssertionResponse.class, endpoint.headers);
    }

    @Override
    public final void verifyPassword(VerifyPasswordRequest request, ResponseCallback callback) {
        ApiEndpoint endpoint = this.identityToolkitClient;
        RestCaller.post(endpoint.buildUrl("/verifyPassword", this.apiKey), request, callback, VerifyPasswordResponse.class, endpoint.headers);
    }

    @Override
    public final void verifyPhoneNumber(VerifyPhoneNumberRequest request, ResponseCallback callback) {
        Objects.requireNonNull(request, "null reference");
        ApiEndpoint endpoint = this.identityToolkitClient;
        RestCaller.post(endpoint.buildUrl("/verifyPhoneNumber", this.apiKey), request, callback, VerifyPhoneNumberResponse.class, endpoint.headers);
    }

    @Override
    public final void createAuthUri(CreateAuthUriRequest request, ResponseCallback callback) {
        ApiEndpoint endpoint = this.identityToolkitClient;
        RestCaller.post(endpoint.buildUrl("/createAuthUri", this.apiKey), request, callback, zzvj.class, endpoint.headers);
    }
}
