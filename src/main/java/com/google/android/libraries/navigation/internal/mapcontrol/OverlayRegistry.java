/*
 * Lets overlays ask for a feature to be prepared, returning a future or null, and invalidate work
 * tied to a label style.
 */
package com.google.android.libraries.navigation.internal.mapcontrol;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.labels2.LabelFeature;
import com.google.android.libraries.navigation.internal.style.LabelStyle;

interface OverlayRegistry {
ListenableFuture<Void> prepare(LabelFeature labelFeature);

void invalidate(LabelStyle style);
}
