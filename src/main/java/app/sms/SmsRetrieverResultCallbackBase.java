package app.sms;

/** A base class for SMS retriever result callbacks. */
public abstract class SmsRetrieverResultCallbackBase extends SmsRetrieverResultCallbackStub {
}
