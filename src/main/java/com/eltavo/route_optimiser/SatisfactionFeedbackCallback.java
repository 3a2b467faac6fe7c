/*
 * Ion completion callback for a feedback request; it logs the same line whether the request failed
 * or succeeded, ignoring both the exception and the response.
 */
package com.eltavo.route_optimiser;

import android.util.Log;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;

class SatisfactionFeedbackCallback implements FutureCallback<Response<JsonObject>> {

    final SatisfactionDialog dialog;

    SatisfactionFeedbackCallback(SatisfactionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompleted(Exception e, Response<JsonObject> result){
        Log.e("LOG", "SENT!");
    }

}
