/*
 * Callback for one item whose type T must extend x_2 parameterised by T itself.
 */
package com.google.android.libraries.navigation.internal.styletables;

public interface aa_2<T extends x_2<T, ?>> {
   void a(T item);
}
