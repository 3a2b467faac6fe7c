/*
 * Serializable object that loads and saves its own state. Either operation may fail with
 * IOException.
 */
package com.google.android.libraries.navigation.internal.cache3;

import java.io.IOException;
import java.io.Serializable;

@Deprecated
public interface Persistable extends Serializable {
    void load() throws IOException;

    void save() throws IOException;
}
