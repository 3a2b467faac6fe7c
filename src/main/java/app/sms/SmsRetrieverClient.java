/*
 * Passes the given context unchanged to its base class constructor, adding nothing else.
 */
package app.sms;

import android.content.Context;

public final class SmsRetrieverClient extends ha.a_2 {
    public SmsRetrieverClient(Context context) {
        super(context);
    }
}
