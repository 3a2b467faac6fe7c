/*
 * Supplies the string used as the first part of a stored row's key.
 */
package com.google.android.libraries.navigation.internal.cache3;

public interface OwnerKey {
    String getKey();
}
