// Stand-in for com.google.firebase:firebase-dynamic-links (not served), a link-resolving service:
// no short link can be resolved here. A long dynamic link carries its deep link in its "link"
// parameter, which is handed back; any other data URI the app was opened with is the link itself.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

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
    Uri data = intent.getData();
    String deepLink = data.isHierarchical() ? data.getQueryParameter("link") : null;
    return Tasks.forResult(new PendingDynamicLinkData(deepLink != null ? Uri.parse(deepLink) : data));
  }
}
