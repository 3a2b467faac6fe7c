/*
 * Renders one UpgradeOption as a card for UpgradeDialog, with a title, an optional price line, a
 * call-to-action label and the option's feature lines. setupCard inflates the card layout into
 * this view, styles the text, and sends taps on either price container to the
 * OnPlanClickedListener with the option's sku. The price line is hidden when the cost is empty,
 * and bullets appear only when there is more than one feature line. Nothing is built until
 * setupCard runs.
 */
package com.eltavo.route_optimiser.upgrade;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;

public class UpgradeOptionCardB extends RelativeLayout {
    TextView monthlyCost;
    TextView annualCost;
    TextView planTitle;
    TextView planCost;
    CardView monthlyContainer;
    CardView annualContainer;
    LinearLayout optionsContainer;
    LinearLayout pricesContainer;

    public UpgradeOptionCardB(Context context) {
        super(context);
    }

    public UpgradeOptionCardB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpgradeOptionCardB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupCard(Context context, final UpgradeOption option, final UpgradeDialog.OnPlanClickedListener listener) {

        LayoutInflater.from(context).inflate(R.layout.upgrade_option_card_b, this, true);

        monthlyCost = findViewById(R.id.upgrade_card_monthly_cost);
        annualCost = findViewById(R.id.upgrade_card_annually_cost);
        planTitle = findViewById(R.id.upgrade_card_title);
        planCost = findViewById(R.id.upgrade_card_price);
        monthlyContainer = findViewById(R.id.upgrade_card_monthly_container);
        annualContainer = findViewById(R.id.upgrade_card_annual_container);
        optionsContainer = findViewById(R.id.upgrade_card_options);
        pricesContainer = findViewById(R.id.upgrade_card_prices);

        planTitle.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Bold"));
        planCost.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Medium"));
        monthlyCost.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Bold"));
        annualCost.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Bold"));

        planTitle.setText(option.getTitle());
        // An empty cost sets the price line to GONE, so it takes no space in the layout. getCost
        // must not return null, because isEmpty is called on it.
        if(!option.getCost().isEmpty()) {
            planCost.setText(option.getCost());
        }else{
            planCost.setVisibility(GONE);
        }
        // The monthly slot shows the call-to-action text instead of a price; annualCost gets a
        // typeface but no text here, so it keeps whatever text the layout gives it.
        monthlyCost.setText(option.getCtaText());

        // Both containers report the same sku, so the listener cannot tell which one was tapped.
        monthlyContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPlanClicked(option.getSku());
            }
        });

        annualContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPlanClicked(option.getSku());
            }
        });

        for (String optionText : option.getOptions()) {
            TextView optionTextView = new TextView(context);
            optionTextView.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Regular"));
            optionTextView.setTextColor(0xFF000000);
            optionTextView.setAlpha(0.87f);
            // The bullet appears only when there are two or more lines; for example, options
            // {"A","B"} read "• A" and "• B", while a single option "A" shows just "A".
            optionTextView.setText((option.getOptions().length > 1 ? "\u2022 " : "") + optionText);
            optionTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            optionTextView.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            optionsContainer.addView(optionTextView);
        }

        // The empty listener makes the whole card clickable, so taps outside the price containers
        // are taken by the card and do nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
