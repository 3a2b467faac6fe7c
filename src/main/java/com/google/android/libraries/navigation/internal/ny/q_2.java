package com.google.android.libraries.navigation.internal.ny;

/**
 * The worker treats the result for a key and path as write success.
 */
public interface q_2 {
   boolean a(n_2 key, String path);
}
