/*
 * Immutable holder of flag-definition settings: each with method copies all nine fields into a new
 * builder with one of them changed, leaving the receiver untouched. defineFlag hands this builder,
 * the flag name, its default value and its parser to Flag.create, so flags pick up whatever
 * prefixes and options the builder carries at that moment.
 */
package com.google.android.libraries.navigation.internal.flags4;

import android.content.Context;
import android.net.Uri;

import com.google.android.libraries.navigation.internal.base.Function2;

public final class FlagsBuilder {
    public final Function2<Context, Boolean> contextPredicate;
    public final boolean deviceProtected;
    public final boolean dynamic;
    public final boolean fileBacked;
    public final String gservicesPrefix;
    public final String name;
    public final String prefix;
    public final boolean skipGservices;
    public final Uri uri;

    public FlagsBuilder(Uri uri) {
        // Starts with no name, empty prefixes, every boolean false and no context predicate.
        this(null, uri, "", "", false, false, false, false, null);
    }

    @Deprecated
    public final <T> Flag<T> defineFlag(String str, T t, ByteArrayParser<T> byteArrayParser) {
        return Flag.create(this, str, t, byteArrayParser, false);
    }

    /**
     * Unlike withPrefix, this does not check skipGservices.
     */
    public final FlagsBuilder withGservicesPrefix(String str) {
        return new FlagsBuilder(this.name, this.uri, this.prefix, str, this.skipGservices, this.deviceProtected, this.fileBacked, this.dynamic, this.contextPredicate);
    }

    /**
     * Throws IllegalStateException when skipGservices is set; otherwise returns a copy with the
     * new prefix.
     */
    public final FlagsBuilder withPrefix(String str) {
        if (!this.skipGservices) {
            return new FlagsBuilder(this.name, this.uri, str, this.gservicesPrefix, this.skipGservices, this.deviceProtected, this.fileBacked, this.dynamic, this.contextPredicate);
        }
        throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
    }

    private FlagsBuilder(String str, Uri uri, String str2, String str3, boolean z, boolean z2, boolean z3, boolean z4, Function2<Context, Boolean> function2) {
        this.name = str;
        this.uri = uri;
        this.prefix = str2;
        this.gservicesPrefix = str3;
        this.skipGservices = z;
        this.deviceProtected = z2;
        this.fileBacked = z3;
        this.dynamic = z4;
        this.contextPredicate = function2;
    }
}
