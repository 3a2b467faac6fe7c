// Stand-in for com.google.firebase:firebase-dynamic-links (not served), a link-resolving service:
// no short link can be resolved here, so the link is the data URI the app was opened with.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
  private static FirebaseDynamicLinks instance;

  private FirebaseDynamicLinks() {}

  @NonNull
  public static synchronized FirebaseDynamicLinks getInstance() {
    if (instance == null) instance = new FirebaseDynamicLinks();
    return instance;
  }

  /** Null data when the intent carries no link. */
  @NonNull
  public Task<PendingDynamicLinkData> getDynamicLink(@Nullable Intent intent) {
    if (intent == null || intent.getData() == null) return Tasks.forResult(null);
    return Tasks.forResult(new PendingDynamicLinkData(intent.getData()));
  }
}
