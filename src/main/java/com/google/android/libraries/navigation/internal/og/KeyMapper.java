package com.google.android.libraries.navigation.internal.og;

/**
 * Maps a key to the key it is counted under.
 */
public interface KeyMapper {

    /**
     * MappedCounter calls this on each key before recording it.
     */
    public long map(long input);
}
