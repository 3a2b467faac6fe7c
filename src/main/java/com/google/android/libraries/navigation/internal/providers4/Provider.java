/*
 * Single-method source of a Model value, implemented by CachingProvider.
 */
package com.google.android.libraries.navigation.internal.providers4;

import com.google.android.libraries.navigation.internal.model.Model;

/**
 * Supplies a model instance.
 */
public interface Provider<T extends Model> {
  T get();
}
