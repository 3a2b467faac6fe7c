/*
 * Shows a plan tier as a card with its stop allowance, then either its price or the user's current
 * usage, plus an optional trial button. It can be built in two ways: in code, where the last
 * constructor runs setup directly, or from XML, after which the owner calls setup to supply the
 * data. A value of -1 acts as a marker: an amount of -1 means unlimited stops, and an amountUsed
 * of -1 means no usage is shown, so the card shows a price or Free instead. canTrial decides
 * whether taps go to the trial card or to the whole view.
 */
package com.eltavo.route_optimiser.upgrade;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.cardview.widget.CardView;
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

public class PlanOption3 extends FrameLayout {

    TextView planTitleText;
    TextView planAmountText;
    TextView planAmountPerMonthText;
    TextView planDescriptionText;
    CardView trialCard;
    TextView trialText;

    SkuDetails annualDetails;
    SkuDetails monthlyDetails;
    OnOptionSelectedListener listener;
    String planTitle;
    String planType;
    ContentLoadingProgressBar progressBar;
    int amount;
    int currentAmount;
    /**
     * Set by the three- and four-argument constructors, which inflate the layout themselves, so
     * that setup skips inflating a second copy; the two-argument constructor leaves it false, and
     * setup inflates instead.
     */
    boolean hasInflated = false;
    boolean canTrial = false;

    public PlanOption3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlanOption3(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflate layout
        LayoutInflater.from(context).inflate(R.layout.plan_option_3, this, true);
        hasInflated = true;
    }

    public PlanOption3(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflate layout
        LayoutInflater.from(context).inflate(R.layout.plan_option_3, this, true);
        hasInflated = true;
    }

    public PlanOption3(@NonNull Context context, String planType, String planTitle, int amount, int amountUsed, SkuDetails annualDetails, SkuDetails monthlyDetails, boolean canTrial, OnOptionSelectedListener onOptionSelectedListener) {
        super(context);
        setup(context, planType, planTitle, amount, amountUsed, annualDetails, monthlyDetails, canTrial, onOptionSelectedListener);
    }

    /**
     * Public so that a view built from XML can be filled in after inflation. It stores every
     * argument before looking up the views, and each call looks up the child views again and
     * rewrites their text.
     */
    public void setup(final Context context, String planType, String planTitle, int amount, int amountUsed, SkuDetails annualDetails, SkuDetails monthlyDetails, boolean canTrial, OnOptionSelectedListener onOptionSelectedListener){
        this.listener = onOptionSelectedListener;
        this.annualDetails = annualDetails;
        this.monthlyDetails = monthlyDetails;
        this.planTitle = planTitle;
        this.planType = planType;
        this.amount = amount;
        this.currentAmount = amountUsed;
        this.canTrial = canTrial;

        if(!hasInflated){
            // Inflate layout
            LayoutInflater.from(context).inflate(R.layout.plan_option_3, this, true);
        }

        planTitleText = (TextView) findViewById(R.id.upgrade_plan_title);
        planAmountText = (TextView) findViewById(R.id.upgrade_plan_amount);
        planDescriptionText = (TextView) findViewById(R.id.upgrade_plan_description_price);
        planAmountPerMonthText = (TextView) findViewById(R.id.upgrade_plan_price_amount_per_month);
        trialCard = (CardView) findViewById(R.id.upgrade_plan_trial_card);
        trialText = (TextView) findViewById(R.id.upgrade_plan_trial_text);
        progressBar = (ContentLoadingProgressBar) findViewById(R.id.upgrade_plan_usage);

        planTitleText.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Medium"));
        planAmountText.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Bold"));
        planAmountPerMonthText.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Bold"));
        planDescriptionText.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Bold"));
        trialText.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Medium"));

        String currencyCode = "";

        // With no monthly SKU the symbol stays empty. When one is present, the annual SKU supplies
        // the currency code, so annualDetails must then be non-null and hold a valid ISO 4217
        // code, or getInstance throws.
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

        planTitleText.setText(planTitle);

        if(this.amount!=-1) {
            planAmountText.setText(this.amount + " stops");
        } else {
            planAmountText.setText("Unlimited stops");
        }

        if(amountUsed==-1){
            if(monthlyDetails==null) {
                planDescriptionText.setText("Free");
                // This label sits on the trial card, which stays visible only when canTrial is
                // true.
                trialText.setText("Choose plan");
            } else {
                planDescriptionText.setText(currencyCode + String.format("%.2f", monthlyDetails.priceValue) + " per month");
            }
            progressBar.setVisibility(GONE);
        } else {
            int usedAmount = -1;
            if(this.amount!=-1) {
                // Remaining stops are clamped at zero: an amount of 100 with 30 used shows 70
                // stops remaining, and with 120 used it shows 0.
                usedAmount = Math.max(0, this.amount - amountUsed);
                planDescriptionText.setText(usedAmount + " stops remaining");
            }else {
                planDescriptionText.setText(amountUsed + " used this month");
            }
            // Usage is scaled to thousandths of the allowance, so 30 used out of 100 sets a
            // progress of 300.
            progressBar.setProgress((int)(((double)amountUsed/(double)this.amount)*1000));
            // usedAmount stays -1 for an unlimited plan, so only a limited plan with no stops left
            // turns the bar red.
            if(usedAmount==0){
                progressBar.getProgressDrawable().setTint(getResources().getColor(R.color.md_red_500));
            }
            progressBar.setVisibility(VISIBLE);
        }


        View.OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected(PlanOption3.this);
            }
        };

        // With a trial, the card itself is the only tap target; without one, the whole view takes
        // taps and the card is hidden.
        if(canTrial){
            trialCard.setOnClickListener(onClickListener);
        } else {
            setOnClickListener(onClickListener);
            trialCard.setVisibility(GONE);
        }

    }

    interface OnOptionSelectedListener{
        void onOptionSelected(PlanOption3 version);
    }


}
