package com.google.android.libraries.navigation.internal.flags2;

/**
 * Observer with no behaviour of its own.
 */
public final class NoOpObserver implements Observer
{
}
