// Stand-in for com.google.firebase:firebase-auth (not served), a sign-in service: users are held
// in memory on this device, and no sign-in grants anything beyond a local user id.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseUser implements UserInfo {
  private final FirebaseAuth auth;
  private final String uid;
  @Nullable String email;
  @Nullable String phoneNumber;
  @Nullable String password;
  /** Provider id to the key of this user's account there (email, phone number, token). */
  final Map<String, String> providers = new LinkedHashMap<>();

  FirebaseUser(FirebaseAuth auth, String uid) {
    this.auth = auth;
    this.uid = uid;
  }

  @NonNull
  @Override
  public String getUid() {
    return uid;
  }

  @NonNull
  @Override
  public String getProviderId() {
    return "firebase";
  }

  @Nullable
  @Override
  public String getDisplayName() {
    // Always null in this stub, whereas the library returns the name set on the user's profile or
    // taken from a linked provider.
    return null;
  }

  @Nullable
  @Override
  public Uri getPhotoUrl() {
    return null;
  }

  @Nullable
  @Override
  public String getEmail() {
    return email;
  }

  @Nullable
  @Override
  public String getPhoneNumber() {
    return phoneNumber;
  }

  /** No email is sent from here, so no address is ever verified. */
  @Override
  public boolean isEmailVerified() {
    return false;
  }

  public boolean isAnonymous() {
    return providers.isEmpty();
  }

  /** One entry for Firebase itself, then one for each linked provider. */
  @NonNull
  public List<? extends UserInfo> getProviderData() {
    List<UserInfo> result = new ArrayList<>();
    result.add(this);
    for (final String provider : providers.keySet()) {
      result.add(new UserInfo() {
        @NonNull
        @Override
        public String getUid() {
          return providers.get(provider);
        }

        @NonNull
        @Override
        public String getProviderId() {
          return provider;
        }

        @Nullable
        @Override
        public String getDisplayName() {
          return null;
        }

        @Nullable
        @Override
        public Uri getPhotoUrl() {
          return null;
        }

        @Nullable
        @Override
        public String getEmail() {
          // Only the password provider reports the email in this stub, whereas in the library
          // other providers, such as Google, also report the account's email.
          return "password".equals(provider) ? email : null;
        }

        @Nullable
        @Override
        public String getPhoneNumber() {
          return PhoneAuthProvider.PROVIDER_ID.equals(provider) ? phoneNumber : null;
        }

        @Override
        public boolean isEmailVerified() {
          return false;
        }
      });
    }
    return result;
  }

  @NonNull
  public Task<AuthResult> linkWithCredential(@NonNull AuthCredential credential) {
    return auth.link(this, credential);
  }

  /** The user is held in memory here, so there is nothing newer to load. */
  @NonNull
  public Task<Void> reload() {
    return com.google.android.gms.tasks.Tasks.forResult(null);
  }

  @NonNull
  public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
    // This stub ignores forceRefresh, whereas the library fetches a new ID token from the server
    // when it is true.
    return auth.token(this);
  }
}
