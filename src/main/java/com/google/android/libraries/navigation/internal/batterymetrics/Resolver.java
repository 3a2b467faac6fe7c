/*
 * Single-method contract that maps a source string and a trigger reason to a k.a_2 result.
 */
package com.google.android.libraries.navigation.internal.batterymetrics;

import com.google.android.libraries.navigation.internal.diagnostics.k;

/**
 * 解析器接口：按名称和触发原因返回附加数据（可为 null）。
 */
public interface Resolver {
    k.a_2 resolve(String source, com.google.android.libraries.navigation.internal.ahu.f_2.a_2.a_3 reason);
}
