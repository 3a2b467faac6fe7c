/*
 * Resolver that ignores its arguments and returns null on every call; INSTANCE is built through
 * the public int constructor, whose argument is unused.
 */
package com.google.android.libraries.navigation.internal.batterymetrics;

import com.google.android.libraries.navigation.internal.diagnostics.k;

/**
 * 空实现解析器（始终返回 null）。
 */
public final class NullResolver implements Resolver {
    public static final NullResolver INSTANCE = new NullResolver(0);
    private NullResolver() {}
    @Override
    public final k.a_2 resolve(String source,
            com.google.android.libraries.navigation.internal.ahu.f_2.a_2.a_3 reason) {
        return null;
    }
    public NullResolver(int ignored) {}
}
