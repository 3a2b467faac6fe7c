/*
 * Shows a dialog summarising a route (stop count, duration, whole kilometres) with thumbs-up and
 * thumbs-down cards, and records the user's rating when one is tapped. Only the five-argument
 * constructor inflates the layout, binds the views and shows the dialog; the other two
 * constructors only call Dialog's. A tap builds one JSON payload that is always sent to Mixpanel.
 * A thumbs-down also saves a relabelled route copy, posts the payload to a webhook and logs an
 * Intercom event. The listener is then told, and the dialog dismisses itself.
 */
package com.eltavo.route_optimiser;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.eltavo.route_optimiser.model.Route;

import io.intercom.android.sdk.experimental.Intercom;

import java.util.HashMap;

import org.json.JSONObject;

public class SatisfactionDialog extends Dialog {

    /**
     * Bound to the positive and negative cards, which submit 1 and -1 respectively.
     */
    CardView thumbUp, thumbDown;
    TextView title;
    TextView stops;
    TextView duration;
    /**
     * Read twice: once for the summary text, and again when a tap builds the feedback payload.
     */
    Route route;
    boolean hasSubscription;
    TextView distance;
    TextView question;
    /**
     * May be null; both the payload and the copied route's title use "Unknown" instead.
     */
    String intercomIdentifier;
    /**
     * May be null; it is checked before onSubmit is called.
     */
    OnDialogSubmitListener listener;

    public SatisfactionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SatisfactionDialog(@NonNull Context context, Route route, boolean hasSubscription,
                              @Nullable String intercomIdentifier, OnDialogSubmitListener listener) {
        super(context);



        // The content view must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.satisfaction_dialog);
        // Stretches the window to the full screen width and clears the window's background
        // drawable.
        getWindow().getAttributes().width = Utils.getScreenWidth(getContext());
        getWindow().setBackgroundDrawable(null);

        this.intercomIdentifier = intercomIdentifier;

        this.route = route;
        this.listener = listener;
        this.hasSubscription = hasSubscription;
        title = findViewById(R.id.satisfaction_dialog_title);
        stops =  findViewById(R.id.satisfaction_dialog_pin_count);
        duration =  findViewById(R.id.satisfaction_dialog_duration);
        distance = findViewById(R.id.satisfaction_dialog_distance);
        question = findViewById(R.id.satisfaction_dialog_question);
        thumbUp =  findViewById(R.id.satisfaction_dialog_question_positive);
        thumbDown = findViewById(R.id.satisfaction_dialog_question_negative);

        title.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Medium"));
        stops.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Medium"));
        duration.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Medium"));
        distance.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Medium"));
        question.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Medium"));

        thumbUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFeedback(1);
            }
        });

        thumbDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFeedback(-1);
            }
        });

        // Plural choice: 3 waypoints give "3 " plus the stops string, and 1 gives the stop string.
        // Because the test is "> 1", 0 waypoints also take the singular.
        stops.setText(route.getOrderedWaypoints().size() + " " + (route.getOrderedWaypoints().size() > 1 ? getContext().getString(R.string.stops) : getContext().getString(R.string.stop)) );
        duration.setText(Utils.getTimeString(route.getDurationSeconds()));
        // Truncates to whole kilometres: 12900 m becomes 12.9, then 12.
        distance.setText((int) (route.getDistanceMeters() / 1000d) + " " + context.getString(R.string.km));

        // Shown last, so the dialog appears with every field already filled.
        show();
    }

    protected SatisfactionDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public interface OnDialogSubmitListener {
        void onSubmit();
    }

    /**
     * value is 1 from thumbs up or -1 from thumbs down; the same payload goes to every sink below.
     */
    private void submitFeedback(final int value) {



        final JsonObject feedback = new JsonObject();
        feedback.addProperty("Value", value);
        feedback.addProperty("Version", "0.56.1 (269)");
        feedback.addProperty("Intercom Identifier", (intercomIdentifier == null) ? "Unknown": intercomIdentifier);
        feedback.addProperty("Route name", route.getTitle());
        // "Route length" is the number of ordered waypoints, not a distance.
        feedback.addProperty("Route length", route.getOrderedWaypoints().size());
        feedback.addProperty("Using start location", route.getStartLocation() != null);
        feedback.addProperty("Using end location", route.getEndLocation() != null);
        feedback.addProperty("Using timewindows", route.hasTimeWindows());
        feedback.addProperty("Using priorities", route.hasPriorities());
        feedback.addProperty("Using notes", route.hasNotes());
        feedback.addProperty("Using specific time at stop", route.hasSpecificTimeAtStop());
        feedback.addProperty("has subscription", hasSubscription);

        // Only negative ratings save a route copy, post to the webhook and log to Intercom.
        if (value == -1) {

            // The setters below act on the object returned by copyRoute, not on route itself.
            Route routeCopy = route.copyRoute();

            routeCopy.setFirebaseId(null);
            // The title becomes the rating and identifier, e.g. "-1: Unknown" when no identifier
            // was given.
            routeCopy.setTitle(value + ": " + ((intercomIdentifier == null) ? "Unknown": intercomIdentifier));
            routeCopy.setDescription("Version: 0.56.1 (269)");

            RouteProvider.saveRouteToFeedbackAccount(routeCopy);

            // Fire-and-forget: the callback logs the same line whether or not e is set, and
            // dismissal does not wait for it.
            Ion.with(getContext())
                    .load("https://hooks.zapier.com/hooks/catch/YOUR_ZAPIER_HOOK_ID/")
                    .setJsonObjectBody(feedback)
                    .asJsonObject()
                    .withResponse()
                    .setCallback(new FutureCallback<Response<JsonObject>>() {
                @Override
                public void onCompleted(Exception e, Response<JsonObject> result) {
                    Log.e("LOG", "SENT!");
                }
            });

            // Logged only when Intercom is booted. "Route name" here is the copy's relabelled
            // title, e.g. "-1: Unknown", not the route's own title.
            if (Intercom.isBooted()) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("Value", value);
                data.put("Version", "0.56.1 (269)");
                data.put("Route name", routeCopy.getTitle());
                Intercom.client().logEvent("Left feedback", data);
            }
        }

        try {
            // The Gson object is rebuilt as an org.json JSONObject through its string form,
            // because track takes that type.
            MixpanelProvider.getMixpanel(getContext()).track("Feedback", new JSONObject(feedback.toString()));
        } catch (Exception ignored ) {}

        if (listener != null) {
            listener.onSubmit();
        }
        // Runs after the listener, on every tap and for either rating.
        dismiss();
    }
}
