/*
 * Injection factory that returns a new ReleaseVersionSource on every get call.
 */
package com.google.android.libraries.navigation.internal.buildinfo;

import com.google.android.libraries.navigation.internal.injection.Factory;

public final class NavVersionFactory implements Factory {
    @Override
    public Object get() {
        return new ReleaseVersionSource();
    }
}
