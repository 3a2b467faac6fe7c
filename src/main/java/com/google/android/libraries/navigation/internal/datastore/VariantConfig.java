package com.google.android.libraries.navigation.internal.datastore;

import com.google.android.libraries.navigation.internal.message.ClientInfoSource;

/**
 * Names a variant of a store's configuration.
 */

public abstract class VariantConfig<T extends ClientInfoSource> {

  /**
   * The name of the variant.
   */
  public abstract String getVariantName();
}
