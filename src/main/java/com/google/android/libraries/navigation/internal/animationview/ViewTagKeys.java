package com.google.android.libraries.navigation.internal.animationview;

/**
 * Keys for extra view tags.
 */
public final class ViewTagKeys {
    public static int ATTACH_LISTENER = 2131361905;
}
