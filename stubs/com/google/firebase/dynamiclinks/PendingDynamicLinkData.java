// Stand-in for com.google.firebase:firebase-dynamic-links (not served), a link-resolving service:
// the deep link an app was opened with.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

public class PendingDynamicLinkData {
  @Nullable private final Uri link;

  PendingDynamicLinkData(@Nullable Uri link) {
    this.link = link;
  }

  @Nullable
  public Uri getLink() {
    return link;
  }
}
