/*
 * Produces BusinessHolder objects on demand: create stores the given provider, and each call to
 * a() fetches a ValueProvider<SegmentBase> from it through buildHolder and wraps that in a new
 * BusinessHolder.
 */
package com.google.android.libraries.navigation.internal.business;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.provider.a_2;
import com.google.android.libraries.navigation.internal.providers4.ValueProvider;
import com.google.android.libraries.navigation.internal.segments.SegmentBase;

/**
 * Constructs BusinessHolder instances.
 */
public final class BusinessProviderFactory implements d {

  private static BusinessHolder wrap(ValueProvider<SegmentBase> business) {
    return new BusinessHolder(business);
  }

  public static BusinessProviderFactory create(
      a_2<ValueProvider<SegmentBase>> businessProvider) {
    return new BusinessProviderFactory(businessProvider);
  }

  private final a_2<ValueProvider<SegmentBase>> provider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private BusinessProviderFactory(
      a_2<ValueProvider<SegmentBase>> provider) {
    this.provider = provider;
  }

  /**
   * Returns Object as the overridden signature requires, but the value is always a newly built
   * BusinessHolder.
   */
  @Override
  public final Object a() {
    return buildHolder();
  }

  private final BusinessHolder buildHolder() {
    return wrap(provider.a());
  }
}
