/*
 * Shows a full-width dialog about a subscription billing problem, in one of two forms chosen by an
 * int type. The constructor inflates the layout, stretches the window to the screen width, removes
 * the window background and applies typefaces, so every view exists before setup is called. setup
 * then fills in the text and wires the buttons to a caller-supplied listener. The listener only
 * relays taps and does not close the dialog, while stopping the dialog always dismisses it.
 */
package com.eltavo.route_optimiser.upgrade;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;
import com.eltavo.route_optimiser.Utils;

public class SubscriptionErrorDialog extends Dialog {

    TextView title;
    TextView description;
    TextView buttonText;
    TextView secondaryButton;
    CardView button;
    ImageView image;

    public static final int TYPE_WARNING = 0;
    public static final int TYPE_ERROR = 1;

    public SubscriptionErrorDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.subscription_error_dialog);

        // Sets the window to the full screen width, and clears the window background so that only
        // the layout's own drawing shows.
        getWindow().getAttributes().width = Utils.getScreenWidth(getContext());
        getWindow().setBackgroundDrawable(null);

        title = findViewById(R.id.subscription_error_title);
        description = findViewById(R.id.subscription_error_description);
        buttonText = findViewById(R.id.subscription_error_button_text);
        secondaryButton = findViewById(R.id.subscription_error_secondary);
        button = findViewById(R.id.subscription_error_button);
        image = findViewById(R.id.subscription_error_image);

        title.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Poppins-SemiBold"));
        description.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Regular"));
        buttonText.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Bold"));
        secondaryButton.setTypeface(TypefaceProvider.getTypeFace(getContext(), "Roboto-Bold"));
    }


    /**
     * Calls dismiss each time onStop runs, after the superclass has done its own stop handling.
     */
    @Override
    protected void onStop() {
        super.onStop();

        dismiss();
    }

    /**
     * Fills the views for TYPE_WARNING, which has two buttons, or for TYPE_ERROR, which has only
     * the primary button and an error header image. Any other type value keeps the layout's
     * default text and attaches no click handlers. The listener is called on each tap with no null
     * check, so it must be non-null for the buttons to work.
     */
    public void setup(int type, final SubscriptionErrorDialogListener listener){

        if(type == TYPE_WARNING){
            title.setText("There's an issue with your payment method");
            description.setText("Don't worry if you're waiting to get paid, we'll retry over the next few days.\n\nIf your card has expired, add a new one to prevent losing access to Circuit.");
            buttonText.setText("Change payment method");
            secondaryButton.setText("Later");

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.primaryButtonClicked();
                }
            });

            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.secondaryButtonClicked();
                }
            });

        }else if(type == TYPE_ERROR){

            title.setText("Your subscription can't be renewed");
            description.setText("We were unable to bill you for this month's Circuit subscription.\n\nAdd a new payment method and restart your subscription to regain access to Circuit.");
            buttonText.setText("Fix subscription");
            // Hiding the secondary button means secondaryButtonClicked can never fire for the
            // error type.
            secondaryButton.setVisibility(View.GONE);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.primaryButtonClicked();
                }
            });

            // Only the error type swaps the header image; the warning keeps whatever image the
            // layout declares.
            image.setImageResource(R.drawable.card_header_error);
        }

    }

    /**
     * Callbacks for the two buttons; secondaryButtonClicked can only be reached from TYPE_WARNING.
     */
    public interface SubscriptionErrorDialogListener{
        void primaryButtonClicked();
        void secondaryButtonClicked();

    }
}
