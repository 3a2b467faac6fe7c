/*
 * Pairs an Android Context with a supplier of optional ConfigSnapshot values; create passes both
 * to a ContextSourceImpl, and callers read them through getContext and getConfigs.
 */
package com.google.android.libraries.navigation.internal.flags4;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;

abstract class ConfigContextSource {
    public ConfigContextSource() {
    }

    public static ConfigContextSource create(Context context, Supplier<Optional<ConfigSnapshot>> supplier) {
        return new ContextSourceImpl(context, supplier);
    }

    public abstract Supplier<Optional<ConfigSnapshot>> getConfigs();

    public abstract Context getContext();
}
