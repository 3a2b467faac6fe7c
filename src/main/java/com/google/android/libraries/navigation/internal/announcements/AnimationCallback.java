/*
 * Reports when slide-animated content is shown and when it is dismissed.
 */
package com.google.android.libraries.navigation.internal.announcements;

interface AnimationCallback {
    void onDismiss();

    void onShown();
}
