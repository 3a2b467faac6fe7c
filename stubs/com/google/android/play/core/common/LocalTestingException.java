// Stand-in for com.google.android.play:core-common (not served): a failure of Play's local
// testing mode.
package com.google.android.play.core.common;

public class LocalTestingException extends Exception {
  public LocalTestingException(String message) {
    super(message);
  }

  public LocalTestingException(String message, Throwable cause) {
    super(message, cause);
  }
}
