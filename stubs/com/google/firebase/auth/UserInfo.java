// Stand-in for com.google.firebase:firebase-auth (not served), a sign-in service: users are held
// in memory on this device, and no sign-in grants anything beyond a local user id.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface UserInfo {
  @NonNull String getUid();

  @NonNull String getProviderId();

  @Nullable String getDisplayName();

  @Nullable Uri getPhotoUrl();

  @Nullable String getEmail();

  @Nullable String getPhoneNumber();

  boolean isEmailVerified();
}
