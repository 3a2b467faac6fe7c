package com.google.android.libraries.navigation.internal.styletables;

/**
 * Base for bf whose b is final and does nothing, so subclasses implement only a.
 */
public abstract class bi_2<T> implements bf<T> {
   @Override
   public final void b(T item) {
   }
}
