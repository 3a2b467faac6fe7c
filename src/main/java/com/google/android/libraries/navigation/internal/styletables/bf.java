package com.google.android.libraries.navigation.internal.styletables;

/**
 * Generic pair of callbacks, a and b, each taking one item of type T.
 */
public interface bf<T> {
   void a(T item);

   void b(T item);
}
