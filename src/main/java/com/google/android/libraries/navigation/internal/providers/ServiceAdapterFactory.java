/*
 * Turns a ServiceProvider into a NavigationDelegate by constructing a new
 * NavigationDelegateAdapter around it on each call, with nothing cached.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.adapter.NavigationDelegateAdapter;
import com.google.android.libraries.navigation.internal.rb.NavigationDelegate;
import com.google.android.libraries.navigation.internal.service.ServiceProvider;

/** Wraps a service object with a NavigationDelegate adapter. */
public final class ServiceAdapterFactory {
  public static NavigationDelegate wrapService(ServiceProvider service) {
    return new NavigationDelegateAdapter(service);
  }
}
