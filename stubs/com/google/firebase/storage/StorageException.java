// Stand-in for com.google.firebase:firebase-storage (not served): a small replacement that keeps
// uploaded files in a folder on this device and gives back file URLs to them.
package com.google.firebase.storage;

import androidx.annotation.Nullable;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
  public static final int ERROR_UNKNOWN = -13000;
  public static final int ERROR_OBJECT_NOT_FOUND = -13010;
  public static final int ERROR_NOT_AUTHORIZED = -13021;
  public static final int ERROR_CANCELED = -13040;

  private final int errorCode;

  StorageException(int errorCode, String message, @Nullable Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
