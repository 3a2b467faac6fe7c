// Stand-in for com.google.firebase:firebase-auth (not served), a sign-in service: users are held
// in memory on this device, and no sign-in grants anything beyond a local user id.
package com.google.firebase.auth;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every task it returns is already complete, with no server behind it, where Firebase's complete
 * later; the signed-in user lives only in memory, so a process restart signs out, whereas Firebase
 * restores that user on the next launch.
 */
public class FirebaseAuth {
  public interface AuthStateListener {
    void onAuthStateChanged(@NonNull FirebaseAuth auth);
  }

  private static final String PASSWORD = "password";
  private static FirebaseAuth instance;

  private final List<FirebaseUser> users = new ArrayList<>();
  private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
  /** Verification id to the phone number and the code made for it. */
  private final Map<String, String[]> verifications = new HashMap<>();
  private final SecureRandom random = new SecureRandom();
  @Nullable private FirebaseUser currentUser;
  @Nullable private String sessionToken;

  FirebaseAuth() {}

  @NonNull
  public static synchronized FirebaseAuth getInstance() {
    if (instance == null) instance = new FirebaseAuth();
    return instance;
  }

  @Nullable
  public synchronized FirebaseUser getCurrentUser() {
    return currentUser;
  }

  /** The listener hears the current state at once and every sign-in and sign-out after. */
  public void addAuthStateListener(@NonNull AuthStateListener listener) {
    listeners.add(listener);
    // Runs at once on the caller's thread, as notifyListeners does on whatever thread signs in or
    // out; Firebase calls these listeners on the main thread.
    listener.onAuthStateChanged(this);
  }

  public void removeAuthStateListener(@NonNull AuthStateListener listener) {
    listeners.remove(listener);
  }

  /**
   * Does nothing here; in Firebase it sets the language of the emails and SMS it sends.
   */
  public void useAppLanguage() {}

  /** Sign-in through a provider's web page never leaves a result behind here. */
  @Nullable
  public Task<AuthResult> getPendingAuthResult() {
    return null;
  }

  @NonNull
  public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
    synchronized (this) {
      FirebaseUser user = findByProvider(PASSWORD, normalizeEmail(email));
      if (user == null) {
        return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
            "There is no user record corresponding to this identifier."));
      }
      if (!password.equals(user.password)) {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
            "The password is invalid or the user does not have a password."));
      }
      return signedIn(user, PASSWORD, false, null);
    }
  }

  @NonNull
  public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
    synchronized (this) {
      String key = normalizeEmail(email);
      if (!key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
            "The email address is badly formatted."));
      }
      if (password.length() < 6) {
        return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
            "The given password is invalid.", "Password should be at least 6 characters"));
      }
      if (findByProvider(PASSWORD, key) != null) {
        return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
            "The email address is already in use by another account."));
      }
      FirebaseUser user = newUser();
      user.email = key;
      user.password = password;
      user.providers.put(PASSWORD, key);
      return signedIn(user, PASSWORD, true, null);
    }
  }

  @NonNull
  public Task<AuthResult> signInAnonymously() {
    synchronized (this) {
      return signedIn(newUser(), null, true, null);
    }
  }

  /** Signs in the account that the credential names, making it on first use. */
  @NonNull
  public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
    synchronized (this) {
      String key;
      try {
        key = accountKey(credential);
      } catch (FirebaseAuthException e) {
        return Tasks.forException(e);
      }
      FirebaseUser user = findByProvider(credential.provider, key);
      boolean isNew = user == null;
      if (isNew) {
        user = newUser();
        addProvider(user, credential.provider, key);
      }
      return signedIn(user, credential.provider, isNew, credential);
    }
  }

  /** Without a web page to show, the provider's account on this device is signed in. */
  @NonNull
  public Task<AuthResult> startActivityForSignInWithProvider(@NonNull Activity activity,
      @NonNull FederatedAuthProvider federatedAuthProvider) {
    return signInWithCredential(new AuthCredential(federatedAuthProvider.getProviderId(), "device") {});
  }

  @NonNull
  public Task<Void> sendPasswordResetEmail(@NonNull String email) {
    // No email is sent: success only says that a password account with that address exists.
    synchronized (this) {
      if (findByProvider(PASSWORD, normalizeEmail(email)) == null) {
        return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
            "There is no user record corresponding to this identifier."));
      }
      return Tasks.forResult(null);
    }
  }

  @NonNull
  public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(@NonNull String email) {
    final List<String> methods = providersOf(email);
    return Tasks.forResult(() -> methods);
  }

  @NonNull
  public Task<ProviderQueryResult> fetchProvidersForEmail(@NonNull String email) {
    final List<String> providers = providersOf(email);
    return Tasks.forResult(() -> providers);
  }

  public void signOut() {
    synchronized (this) {
      currentUser = null;
      sessionToken = null;
    }
    notifyListeners();
  }

  @NonNull
  public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
    // forceRefresh is ignored: the token is the random UUID made at sign-in, not a signed ID token
    // as Firebase issues.
    FirebaseUser user = getCurrentUser();
    if (user == null) {
      return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_NO_SIGNED_IN_USER", "Please sign in before trying to get a token."));
    }
    return token(user);
  }

  // --- used by the other auth classes ---

  synchronized Task<GetTokenResult> token(FirebaseUser user) {
    if (user != currentUser || sessionToken == null) {
      return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_TOKEN_EXPIRED", "The user is signed out."));
    }
    return Tasks.forResult(new GetTokenResult(sessionToken));
  }

  synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
    String key;
    try {
      key = accountKey(credential);
    } catch (FirebaseAuthException e) {
      return Tasks.forException(e);
    }
    FirebaseUser owner = findByProvider(credential.provider, key);
    if (owner != null && owner != user) {
      return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
          "This credential is already associated with a different user account."));
    }
    // An existing key of the same provider is replaced; Firebase refuses such a link with
    // ERROR_PROVIDER_ALREADY_LINKED.
    addProvider(user, credential.provider, key);
    return Tasks.forResult(result(user, credential.provider, false, credential));
  }

  synchronized String startPhoneVerification(String phoneNumber) {
    String verificationId = UUID.randomUUID().toString();
    // No SMS is sent: the zero-padded code (4217 becomes 004217) stays in verifications, where
    // pendingCode reads it back; Firebase texts it to the phone.
    String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
    verifications.put(verificationId, new String[] {phoneNumber, code});
    return verificationId;
  }

  synchronized String pendingCode(String verificationId) {
    String[] pending = verifications.get(verificationId);
    return pending == null ? null : pending[1];
  }

  // --- internals ---

  /** The key of the account a credential names; a phone credential must carry the code sent. */
  private String accountKey(AuthCredential credential) throws FirebaseAuthException {
    if (!(credential instanceof PhoneAuthCredential)) return credential.accountKey;
    PhoneAuthCredential phone = (PhoneAuthCredential) credential;
    String[] pending = verifications.get(phone.verificationId);
    if (pending == null) {
      throw new FirebaseAuthInvalidCredentialsException("ERROR_SESSION_EXPIRED", "The sms code has expired.");
    }
    if (!pending[1].equals(phone.smsCode)) {
      throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
          "The sms verification code used to create the phone auth credential is invalid.");
    }
    verifications.remove(phone.verificationId);
    return pending[0];
  }

  private static void addProvider(FirebaseUser user, String provider, String key) {
    user.providers.put(provider, key);
    if (PhoneAuthProvider.PROVIDER_ID.equals(provider)) user.phoneNumber = key;
  }

  private FirebaseUser newUser() {
    StringBuilder uid = new StringBuilder();
    String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    for (int i = 0; i < 28; i++) uid.append(chars.charAt(random.nextInt(chars.length())));
    FirebaseUser user = new FirebaseUser(this, uid.toString());
    users.add(user);
    return user;
  }

  private FirebaseUser findByProvider(String provider, String key) {
    for (FirebaseUser user : users) {
      if (key.equals(user.providers.get(provider))) return user;
    }
    return null;
  }

  private synchronized List<String> providersOf(String email) {
    FirebaseUser user = findByProvider(PASSWORD, normalizeEmail(email));
    return user == null ? new ArrayList<String>() : new ArrayList<>(user.providers.keySet());
  }

  private static String normalizeEmail(String email) {
    return email.trim().toLowerCase(Locale.ROOT);
  }

  private Task<AuthResult> signedIn(FirebaseUser user, @Nullable String provider, boolean isNew,
      @Nullable AuthCredential credential) {
    currentUser = user;
    sessionToken = UUID.randomUUID().toString();
    notifyListeners();
    return Tasks.forResult(result(user, provider, isNew, credential));
  }

  private static AuthResult result(final FirebaseUser user, @Nullable final String provider, final boolean isNew,
      @Nullable final AuthCredential credential) {
    final AdditionalUserInfo info = new AdditionalUserInfo() {
      @Nullable
      @Override
      public String getProviderId() {
        return provider;
      }

      @Override
      public boolean isNewUser() {
        return isNew;
      }
    };
    return new AuthResult() {
      @Override
      public FirebaseUser getUser() {
        return user;
      }

      @Override
      public AdditionalUserInfo getAdditionalUserInfo() {
        return info;
      }

      @Override
      public AuthCredential getCredential() {
        return credential;
      }
    };
  }

  private void notifyListeners() {
    for (AuthStateListener listener : listeners) listener.onAuthStateChanged(this);
  }
}
