/*
 * A card view that shows one UpgradeOption: its title, its cost written into a monthly and an
 * annual price slot, and a bulleted list of its feature texts. The constructors build nothing, and
 * setupCard inflates the card layout into this view. Both price containers pass the same sku to
 * the UpgradeDialog listener, so the listener does not learn whether the monthly or the annual
 * slot was tapped.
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

public class UpgradeOptionCard extends RelativeLayout {
    TextView monthlyCost;
    TextView annualCost;
    TextView planTitle;
    CardView monthlyContainer;
    CardView annualContainer;
    LinearLayout optionsContainer;
    LinearLayout pricesContainer;

    public UpgradeOptionCard(Context context) {
        super(context);
    }

    public UpgradeOptionCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpgradeOptionCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupCard(Context context, final UpgradeOption option, final UpgradeDialog.OnPlanClickedListener listener) {

        // Inflating with attachToRoot true adds the layout as children of this view, so each call
        // to setupCard adds another copy.
        LayoutInflater.from(context).inflate(R.layout.upgrade_option_card, this, true);

        monthlyCost = findViewById(R.id.upgrade_card_monthly_cost);
        annualCost = findViewById(R.id.upgrade_card_annually_cost);
        planTitle = findViewById(R.id.upgrade_card_title);
        monthlyContainer = findViewById(R.id.upgrade_card_monthly_container);
        annualContainer = findViewById(R.id.upgrade_card_annual_container);
        optionsContainer = findViewById(R.id.upgrade_card_options);
        pricesContainer = findViewById(R.id.upgrade_card_prices);

        planTitle.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Bold"));
        monthlyCost.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Bold"));
        annualCost.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Bold"));

        planTitle.setText(option.getTitle());
        // Both slots show the same cost string with different suffixes; for example, a cost of
        // "4.99" reads "4.99 per month" in one slot and "4.99/mo" in the other.
        monthlyCost.setText(option.getCost() + " per month");
        annualCost.setText(option.getCost() + "/mo");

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

        // Creates one TextView for each option string, in black at 87% alpha with 16 dp text and a
        // leading bullet; an empty options array leaves the container empty.
        for (String optionText : option.getOptions()) {
            TextView optionTextView = new TextView(context);
            optionTextView.setTypeface(TypefaceProvider.getTypeFace(context, "Roboto-Regular"));
            optionTextView.setTextColor(0xFF000000);
            optionTextView.setAlpha(0.87f);
            optionTextView.setText("\u2022 " + optionText);
            optionTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            optionTextView.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            optionsContainer.addView(optionTextView);
        }

        // An empty click listener makes the card itself clickable, so taps outside the two price
        // containers are taken by the card and do nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
