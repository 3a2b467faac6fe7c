/*
 * Abstraction that NavigatorProvider calls to build a navigator from the environment once the
 * terms check reports code 0.
 */
package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.NavEnvironment;

/**
 * Creates {@link Navigator} instances.
 */
public interface NavigatorFactory {
  Navigator create(NavEnvironment env);
}
