package com.google.android.libraries.navigation.internal.network3;

/**
 * Indicates that there was an error with the server.
 */
public final class ServerError extends NetworkError {

    public ServerError() {
        super();
    }

    /**
     * Wraps the response the server returned along with the error.
     */
    public ServerError(NetworkResponse networkResponse) {
        super(networkResponse);
    }

    public ServerError(Throwable throwable) {
        super(throwable);
    }

}
