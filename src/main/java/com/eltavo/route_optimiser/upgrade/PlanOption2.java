/*
 * Shows a plan tier as a card with a title, a description, a monthly price and a best-value badge.
 * The currency symbol is derived from the annual SkuDetails' currency code and the price from the
 * monthly SkuDetails, so both must be non-null. The code-built constructor stores its arguments
 * and then runs setup, which inflates, styles and fills the views and makes the whole card a tap
 * target that passes itself to the listener. The XML constructors do none of this.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;

import java.util.Currency;
import java.util.Locale;

public class PlanOption2 extends FrameLayout {

    TextView planTitleText;
    TextView planPriceText;
    TextView planDescriptionText;
    ImageView bestValueRing;
    TextView bestValue;
    ConstraintLayout holder;

    /**
     * Read by setup: when false, the badge and its ring are hidden; otherwise they keep the
     * visibility set in the layout.
     */
    boolean isBestValue = false;
    SkuDetails annualDetails;
    SkuDetails monthlyDetails;
    OnOptionSelectedListener listener;
    String planTitle;
    String planDescription;
    String planType;

    public PlanOption2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlanOption2(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlanOption2(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PlanOption2(@NonNull Context context, String planType, String planTitle, String planDescription, SkuDetails annualDetails, SkuDetails monthlyDetails, boolean isBestValue, OnOptionSelectedListener onOptionSelectedListener) {
        super(context);
        this.listener = onOptionSelectedListener;
        this.annualDetails = annualDetails;
        this.monthlyDetails = monthlyDetails;
        this.planTitle = planTitle;
        this.planDescription = planDescription;
        this.planType = planType;
        setup(context);
    }

    private void setup(final Context context){
        // Inflate layout
        LayoutInflater.from(context)
                .inflate(R.layout.plan_option_2,this,true);

        holder = (ConstraintLayout) findViewById(R.id.upgrade_dialog_plans_option_container);
        planTitleText = (TextView) findViewById(R.id.upgrade_plan_title);
        planPriceText = (TextView) findViewById(R.id.upgrade_plan_price);
        planDescriptionText = (TextView) findViewById(R.id.upgrade_plan_description);
        bestValueRing = (ImageView) findViewById(R.id.upgrade_plan_best_value_background);
        bestValue = (TextView) findViewById(R.id.upgrade_plan_best_value);

        bestValue.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Medium"));
        planPriceText.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Bold"));
        planTitleText.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Medium"));
        planDescriptionText.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Medium"));

        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217, so
        // the annual SKU's currency field must hold a valid code; the device locale's symbol
        // serves only as a fallback for an empty symbol.
        Currency currency = Currency.getInstance(annualDetails.currency);
        String currencyCode = currency.getSymbol();
        if (currencyCode==null||currencyCode.isEmpty()){
            Locale locale = Locale.getDefault();

            if(locale!=null){
                Currency currencyInstance = Currency.getInstance(locale);
                if(currencyInstance!=null){
                    currencyCode = currencyInstance.getSymbol();
                }
            }
        }

        planTitleText.setText(planTitle);
        // The symbol is joined directly to the monthly price, formatted with two decimals in the
        // default locale, so a symbol of $ with a price of 4.5 gives $4.50.
        planPriceText.setText(currencyCode+String.format("%.2f",monthlyDetails.priceValue));
        planDescriptionText.setText(planDescription);

        if(!isBestValue){
            bestValue.setVisibility(GONE);
            bestValueRing.setVisibility(GONE);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read only when the card is tapped and must be set by then.
                listener.onOptionSelected(PlanOption2.this);
            }
        });

    }

    interface OnOptionSelectedListener{
        void onOptionSelected(PlanOption2 version);
    }


}
