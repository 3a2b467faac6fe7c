/*
 * Interface with no declared methods; EventHandlerHolder stores an instance of it.
 */
package com.google.android.libraries.navigation.internal.events3;

public interface EventHandler {
}
