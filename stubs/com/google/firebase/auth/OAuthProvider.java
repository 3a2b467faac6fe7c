// Stand-in for com.google.firebase:firebase-auth (not served), a sign-in service: users are held
// in memory on this device, and no sign-in grants anything beyond a local user id.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class OAuthProvider extends FederatedAuthProvider {
  private final String providerId;
  final Map<String, String> customParameters;

  private OAuthProvider(String providerId, Map<String, String> customParameters) {
    this.providerId = providerId;
    this.customParameters = customParameters;
  }

  @Override
  String getProviderId() {
    return providerId;
  }

  @NonNull
  public static Builder newBuilder(@NonNull String providerId) {
    return new Builder(providerId);
  }

  public static class Builder {
    private final String providerId;
    private final Map<String, String> customParameters = new HashMap<>();

    Builder(String providerId) {
      this.providerId = providerId;
    }

    @NonNull
    public Builder addCustomParameter(@NonNull String paramKey, @NonNull String paramValue) {
      customParameters.put(paramKey, paramValue);
      return this;
    }

    @NonNull
    public OAuthProvider build() {
      return new OAuthProvider(providerId, new HashMap<>(customParameters));
    }
  }
}
