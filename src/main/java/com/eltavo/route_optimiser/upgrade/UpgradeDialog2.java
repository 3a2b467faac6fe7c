/*
 * Lets the user pick one plan from a list of billing SkuDetails and confirm it with a start
 * button. The three-argument constructor stores the details and the listener and builds the whole
 * view at once; the other constructors skip setup and bind no views. Each SkuDetails becomes a
 * PlanOption row. A shared selection listener clears every row and then selects the tapped one,
 * and the start button passes each selected row's productId to OnPlanChosenListener. Showing and
 * dismissing the dialog are left to the caller.
 */
package com.eltavo.route_optimiser.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;
import com.eltavo.route_optimiser.Utils;

import java.util.Collections;
import java.util.List;

public class UpgradeDialog2 extends Dialog {

    List<SkuDetails> details;
    LinearLayout planHolder;
    CardView startButton;
    TextView startText, title;
    OnPlanChosenListener onPlanChosenListener;

    public UpgradeDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public UpgradeDialog2(@NonNull Context context, List<SkuDetails> details, OnPlanChosenListener onPlanChosenListener) {
        super(context);

        this.details = details;
        this.onPlanChosenListener = onPlanChosenListener;

        setup(context);
    }

    protected UpgradeDialog2(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void setup(Context context){
        setContentView(R.layout.upgrade_dialog_2);
        getWindow().getAttributes().width = Utils.getScreenWidth(getContext());
        getWindow().setBackgroundDrawable(null);

        planHolder = findViewById(R.id.upgrade_dialog_plans);
        startButton = findViewById(R.id.upgrade_dialog_start_card);
        startText = findViewById(R.id.upgrade_dialog_start_card_text);
        title = findViewById(R.id.upgrade_dialog_title);

        startText.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Medium"));
        title.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Medium"));

        PlanOption.OnOptionSelectedListener optionSelectedListener = new PlanOption.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(PlanOption option) {

                for (int i = 0; i < planHolder.getChildCount(); i++) {
                    ((PlanOption) planHolder.getChildAt(i)).setSelected(false);
                }

                option.setSelected(true);
            }
        };

        // Reverses the caller's list in place, so the caller also sees the new order, and the last
        // SkuDetails passed becomes the top row.
        Collections.reverse(details);

        for (SkuDetails details1 : details) {
            PlanOption option = new PlanOption(context, details1, optionSelectedListener);

            planHolder.addView(option);
        }

        // Selects the top row by default. details must hold at least one entry, because with none
        // getChildAt(0) returns null.
        PlanOption firstOption = (PlanOption) planHolder.getChildAt(0);
        firstOption.setSelected(true);

        startButton.setClickable(true);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the productId of every row whose isSelected is true; the dialog stays
                // open afterwards.
                for (int i = 0; i < planHolder.getChildCount(); i++) {
                    PlanOption option = (PlanOption) planHolder.getChildAt(i);

                    if(option.isSelected()) {
                        onPlanChosenListener.onPlanChosen(option.details.productId);
                    }
                }
            }
        });
    }

    public interface OnPlanChosenListener{
        void onPlanChosen(String sku);
    }
}
