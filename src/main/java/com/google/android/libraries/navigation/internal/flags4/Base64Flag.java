/*
 * Decodes a flag's raw value as Base64 text and passes the bytes to the ByteArrayParser given at
 * construction. Non-string input, malformed Base64 and a parser IOException all end in a logError
 * call and a null result.
 */
package com.google.android.libraries.navigation.internal.flags4;

import android.util.Base64;

import java.io.IOException;

final class Base64Flag extends Flag {
    private final ByteArrayParser parser;

    public Base64Flag(FlagsBuilder flagsBuilder, String str, Object obj, boolean z, ByteArrayParser byteArrayParser) {
        super(flagsBuilder, str, obj, z, (byte) 0);
        this.parser = byteArrayParser;
    }

    @Override
    public final Object decode(Object obj) {
        try {
            if (obj instanceof String) {
                return this.parser.parse(Base64.decode((String) obj, 3));
            }
        } catch (IOException unused) {
        } catch (IllegalArgumentException unused2) {
        }
        logError();
        String.valueOf(obj);
        return null;
    }
}
