/*
 * Shows one subscription price from a SkuDetails as a radio-style row, always expressed per month,
 * with a line saying how it is billed. The code-built constructor stores the details and listener
 * and runs setup, which inflates the layout, fills the texts and wires the click; the XML
 * constructors do none of this, so the child views stay null on those paths. Selection state lives
 * in the radio button, which the owner reads and sets through isSelected and setSelected.
 */
package com.eltavo.route_optimiser.upgrade;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;

import java.util.Currency;
import java.util.Locale;

public class PlanOption extends FrameLayout {

    TextView planPrice;
    TextView planPeriod;
    RadioButton planSelected;
    ConstraintLayout holder;

    SkuDetails details;
    OnOptionSelectedListener listener;

    public PlanOption(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlanOption(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlanOption(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PlanOption(@NonNull Context context, SkuDetails details, OnOptionSelectedListener onOptionSelectedListener) {
        super(context);
        this.listener = onOptionSelectedListener;
        this.details = details;
        setup(context);
    }

    private void setup(final Context context){
        // Inflate layout
        LayoutInflater.from(context)
                .inflate(R.layout.upgrade_dialog_2_option,this,true);

        holder = (ConstraintLayout) findViewById(R.id.upgrade_dialog_plans_option_container);
        planPrice = (TextView) findViewById(R.id.upgrade_dialog_plans_option_price);
        planPeriod = (TextView) findViewById(R.id.upgrade_dialog_plans_option_period);
        planSelected = (RadioButton) findViewById(R.id.upgrade_dialog_plans_option_selected);

        planPrice.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Medium"));

        Locale locale = Locale.getDefault();
        String currencyCode = null;

        if(locale!=null){
            Currency currencyInstance = Currency.getInstance(locale);
            if(currencyInstance!=null){
                currencyCode = currencyInstance.getSymbol();
            }
        }

        if(currencyCode==null||currencyCode.isEmpty()){
            currencyCode = details.currency;
        }

        // Any period other than P1M is treated as yearly and divided by 12 for display: 47.88
        // becomes 3.99 / month.
        if(details.subscriptionPeriod.equals("P1M")){
            planPrice.setText(currencyCode+details.priceValue+" / month");
            planPeriod.setText("Billed monthly");
        } else {
            planPrice.setText(currencyCode+String.format("%.2f",details.priceValue/12)+" / month");
            planPeriod.setText("Billed yearly");
        }

        // The listener is attached to the inner container rather than to this view, so only taps
        // landing inside that container reach it.
        holder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected(PlanOption.this);
            }
        });

        // A non-clickable radio button cannot toggle itself, so its check state changes only
        // through setSelected, and taps on it pass through to the container.
        planSelected.setClickable(false);

    }

    /**
     * Overrides View's own selected state: both this and setSelected read and write the radio
     * button instead, so both need setup to have run first.
     */
    public boolean isSelected(){
        return planSelected.isChecked();
    }

    public void setSelected(boolean selected){
        planSelected.setChecked(selected);
    }

    interface OnOptionSelectedListener{
        void onOptionSelected(PlanOption version);
    }


}
