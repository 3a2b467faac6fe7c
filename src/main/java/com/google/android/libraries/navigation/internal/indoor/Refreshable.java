/*
 * Declares one refresh method that takes nothing and returns nothing.
 */
package com.google.android.libraries.navigation.internal.indoor;

public interface Refreshable {
    void refresh();
}
