/*
 * Shows a plan tier as a compact card with its stop allowance and a status line: trial days left,
 * the monthly price, or stops used or remaining. It can come from XML with setup called later, or
 * from the code-built constructor, which calls setup at once. An amount of -1 means unlimited
 * stops, and an amountUsed of -1 means no usage is shown. When canTrial is true, amountUsed is
 * read as the days of trial left, and the stop count is replaced by a Free trial label. The whole
 * view is the tap target and hands itself to the listener.
 */
package com.eltavo.route_optimiser.upgrade;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.widget.ContentLoadingProgressBar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;

import java.util.Currency;
import java.util.Locale;

public class PlanOption4 extends FrameLayout {

    TextView planTitleText;
    TextView planAmountText;
    TextView planAmountPerMonthText;
    TextView planDescriptionText;

    SkuDetails annualDetails;
    SkuDetails monthlyDetails;
    OnOptionSelectedListener listener;
    String planTitle;
    String planType;
    ContentLoadingProgressBar progressBar;
    int amount;
    double currentAmount;
    /**
     * True only after the three- or four-argument constructor has inflated the layout, which tells
     * setup not to inflate it again.
     */
    boolean hasInflated = false;
    boolean canTrial = false;

    public PlanOption4(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlanOption4(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflate layout
        LayoutInflater.from(context).inflate(R.layout.plan_option_4, this, true);
        hasInflated = true;
    }

    public PlanOption4(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflate layout
        LayoutInflater.from(context).inflate(R.layout.plan_option_4, this, true);
        hasInflated = true;
    }

    public PlanOption4(@NonNull Context context, String planType, String planTitle, int amount, int amountUsed, SkuDetails annualDetails, SkuDetails monthlyDetails, boolean canTrial, OnOptionSelectedListener onOptionSelectedListener) {
        super(context);
        setup(context, planType, planTitle, amount, amountUsed, annualDetails, monthlyDetails, canTrial, onOptionSelectedListener);
    }

    public void setup(final Context context, String planType, String planTitle, int amount, int amountUsed, SkuDetails annualDetails, SkuDetails monthlyDetails, boolean canTrial, OnOptionSelectedListener onOptionSelectedListener){
        this.listener = onOptionSelectedListener;
        this.annualDetails = annualDetails;
        this.monthlyDetails = monthlyDetails;
        this.planType = planType;
        this.amount = amount;
        this.currentAmount = amountUsed;
        this.canTrial = canTrial;

        if(!hasInflated){
            // Inflate layout
            LayoutInflater.from(context).inflate(R.layout.plan_option_4, this, true);
        }
        planAmountText = (TextView) findViewById(R.id.upgrade_plan_amount);
        planDescriptionText = (TextView) findViewById(R.id.upgrade_plan_description_price);
        planAmountPerMonthText = (TextView) findViewById(R.id.upgrade_plan_price_amount_per_month);
        progressBar = (ContentLoadingProgressBar) findViewById(R.id.upgrade_plan_usage);

        planAmountText.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Bold"));
        planAmountPerMonthText.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Bold"));
        planDescriptionText.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Bold"));

        String currencyCode = "";

        // annualDetails supplies the currency code whenever monthlyDetails is non-null, so both
        // must then be set, and the code must be a valid ISO 4217 code or getInstance throws.
        if(monthlyDetails!=null) {
            Currency currency = Currency.getInstance(annualDetails.currency);
            currencyCode = currency.getSymbol();
            if (currencyCode == null || currencyCode.isEmpty()) {
                Locale locale = Locale.getDefault();

                if (locale != null) {
                    Currency currencyInstance = Currency.getInstance(locale);
                    if (currencyInstance != null) {
                        currencyCode = currencyInstance.getSymbol();
                    }
                }
            }
        }

        if(this.amount!=-1) {
            planAmountText.setText(this.amount + " stops");
        } else {
            planAmountText.setText("Unlimited stops");
        }

        if(canTrial) {
            // Progress is floored at 100, so it never drops below that value however few days
            // remain.
            progressBar.setProgress(Math.max(100, (int) (((double) (1 - amountUsed / 7) * 1000))));
            progressBar.setVisibility(VISIBLE);
            // Zero days is shown as less than a day, and one day gets a singular label: 0, 1 and 5
            // give Less than a day remaining, 1 day remaining and 5 days remaining.
            if(amountUsed==0){
                planDescriptionText.setText("Less than a day remaining");
            } else if(amountUsed==1) {
                planDescriptionText.setText("1 day remaining");
            } else {
                planDescriptionText.setText(amountUsed + " days remaining");
            }
            planAmountPerMonthText.setVisibility(GONE);
            planAmountText.setText("Free trial");
        } else if(amountUsed==-1){
            if(monthlyDetails==null) {
                planDescriptionText.setText("Free");
            } else {
                planDescriptionText.setText(currencyCode + String.format("%.2f", monthlyDetails.priceValue) + " per month");
            }
        } else {
            int usedAmount = -1;
            if(this.amount!=-1) {
                // Clamped at zero, so any overuse reads as an exceeded limit: an amount of 50 with
                // 50 or 60 used shows Exceeded stop limit, and with 20 used it shows 30 stops
                // remaining.
                usedAmount = Math.max(0, this.amount - amountUsed);
                if(usedAmount==0){
                    planDescriptionText.setText("Exceeded stop limit");
                } else {
                    planDescriptionText.setText(usedAmount + " stops remaining");
                }
            }else {
                // Unlimited plans report only the count used, for example 12 used this month.
                planDescriptionText.setText(amountUsed + " used this month");
            }
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected(PlanOption4.this);
            }
        });

    }

    interface OnOptionSelectedListener{
        void onOptionSelected(PlanOption4 version);
    }


}
