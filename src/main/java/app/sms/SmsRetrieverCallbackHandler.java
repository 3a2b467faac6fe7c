/*
 * Holds the completion object that the stub passes, together with the received Status, to p_2.a.
 */
package app.sms;

import zb.j_2;

/** A {@link SmsRetrieverResultCallbackBase} implementation. */
public final class SmsRetrieverCallbackHandler extends SmsRetrieverResultCallbackBase {
  public final j_2 callback;

  public SmsRetrieverCallbackHandler(j_2 completion) {
    callback = completion;
  }
}
