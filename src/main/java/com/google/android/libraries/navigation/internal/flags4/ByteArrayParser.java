/*
 * Converts a decoded byte array into a typed flag value; parse may fail with IOException.
 */
package com.google.android.libraries.navigation.internal.flags4;

import java.io.IOException;

public interface ByteArrayParser<T> {
    T parse(byte[] bArr) throws IOException;
}
