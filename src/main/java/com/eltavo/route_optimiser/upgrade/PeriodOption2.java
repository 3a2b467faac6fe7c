/*
 * Shows one subscription billing period from a SkuDetails as a tappable card: the price, a Monthly
 * or Yearly label, a currency-per-period summary and an optional percentage-cheaper badge. The
 * code-built constructor stores the details, discount and listener, then setup inflates the
 * layout, looks up the child views, applies typefaces and fills in the text; the XML constructors
 * do none of this. A tap anywhere on the view hands this instance to the listener. Equality and
 * hash code follow the SkuDetails alone, so two options showing equal details compare equal
 * whatever their discount or period type.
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

public class PeriodOption2 extends FrameLayout {

    TextView planPrice;
    TextView planSummary;
    TextView planPeriod;
    ImageView bestValueRing;
    TextView bestValue;
    ConstraintLayout holder;

    /**
     * Billing data to display; setup reads its currency, subscriptionPeriod and priceValue, and
     * equals and hashCode depend on it, so it must be non-null before any of them runs.
     */
    SkuDetails details;
    /**
     * Fraction saved, such as 0.25; any non-zero value shows the badge and zero hides it.
     */
    double discount;
    OnOptionSelectedListener listener;
    String periodType;

    public PeriodOption2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PeriodOption2(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PeriodOption2(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PeriodOption2(@NonNull Context context, String periodType, SkuDetails details, double discount, OnOptionSelectedListener onOptionSelectedListener) {
        super(context);
        this.listener = onOptionSelectedListener;
        this.details = details;
        this.discount = discount;
        this.periodType = periodType;
        setup(context);
    }

    private void setup(final Context context){
        // Inflate layout
        LayoutInflater.from(context)
                .inflate(R.layout.period_option_2,this,true);

        holder = (ConstraintLayout) findViewById(R.id.upgrade_dialog_plans_option_container);
        planPrice = (TextView) findViewById(R.id.upgrade_plan_price);
        planPeriod = (TextView) findViewById(R.id.upgrade_plan_period);
        planSummary = (TextView) findViewById(R.id.upgrade_plan_summary);
        bestValueRing = (ImageView) findViewById(R.id.upgrade_plan_best_value_background);
        bestValue = (TextView) findViewById(R.id.upgrade_plan_best_value);

        bestValue.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Medium"));
        planPrice.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Bold"));
        planPeriod.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Medium"));

        // The symbol comes from the device locale's currency first, and the SKU's own currency
        // field is used only when that lookup yields null or an empty string.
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

        // P1M is the ISO 8601 period for one month; every other period string, not only a yearly
        // one, takes the Yearly branch.
        if(details.subscriptionPeriod.equals("P1M")){
            planPrice.setText(""+details.priceValue);
            planPeriod.setText("Monthly");
            planSummary.setText(currencyCode+" per month");
        } else {
            // %.2f formats in the default locale, so 39.9 becomes 39.90 or 39,90, while the
            // monthly branch prints the raw double, so 4.5 stays 4.5.
            planPrice.setText(String.format("%.2f",details.priceValue));
            planPeriod.setText("Yearly");
            planSummary.setText(currencyCode+" per year");
        }

        if(discount!=0){
            bestValue.setVisibility(VISIBLE);
            bestValueRing.setVisibility(VISIBLE);
            // Rounded to a whole percent: a discount of 0.166 gives 16.6, shown as 17% cheaper.
            bestValue.setText(String.format("%.0f",(discount*100))+"% cheaper");
        } else {
            bestValue.setVisibility(GONE);
            bestValueRing.setVisibility(GONE);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read only at tap time, so it must be non-null by the time the
                // card is tapped.
                listener.onOptionSelected(PeriodOption2.this);
            }
        });

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PeriodOption2 that = (PeriodOption2) o;

        return details.equals(that.details);
    }

    @Override
    public int hashCode() {
        return details.hashCode();
    }

    interface OnOptionSelectedListener{
        void onOptionSelected(PeriodOption2 version);
    }


}
