package com.google.android.libraries.navigation.internal.threading;

/** Accept the result of an asynchronous computation. */
public interface ResultConsumer<T>  {
    /**
     * Called with the value of a successfully completed future.
     */
    void accept(T result);
}
