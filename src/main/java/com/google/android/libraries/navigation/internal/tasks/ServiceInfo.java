package com.google.android.libraries.navigation.internal.tasks;

/**
 * Status values returned by {@link TaskController#getStatus()}.
 */
public interface ServiceInfo
{
    /**
     * Values are read from the store; the int getters default to 0 and the string getters default
     * to "".
     */
    int getFirstInt();

    int getSecondInt();

    String getFirstString();

    String getSecondString();
}
