/*
 * Exposes primary and secondary enabled flags, each as a Boolean wrapped in ba_2.
 */
package com.google.android.libraries.navigation.internal.eg;

import com.google.android.libraries.navigation.internal.abh.ba_2;

public interface SessionStore {
    ba_2<Boolean> getPrimaryEnabled();

    ba_2<Boolean> getSecondaryEnabled();
}
