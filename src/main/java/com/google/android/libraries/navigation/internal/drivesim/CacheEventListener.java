/*
 * Policy listener that ItemCache builds around itself, adds to its PromptPolicy in onStart and
 * removes in onActiveChanged.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.promptpolicy.PromptPolicyListener;

final class CacheEventListener implements PromptPolicyListener {
    public CacheEventListener(ItemCache itemCache) {
    }
}
