/*
 * A pair of day and night variants, from which NightMode.choose returns one.
 */
package com.google.android.libraries.navigation.internal.nightmode;

public interface DayNightValue<T> {
    T getDay();

    T getNight();
}
