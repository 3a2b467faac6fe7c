/*
 * Presents a list of upgrade plans as cards that slide in from the left over a fading background,
 * then slide out to the right when the dialog closes. Callers must call setup before show, because
 * setup inflates the layout and binds plans and background, and both show and dismiss animate
 * those views. Each UpgradeOption becomes an UpgradeOptionCardB, whose taps go straight to the
 * OnPlanClickedListener with that plan's sku. Tapping the background or the plan list runs the
 * animated dismiss.
 */
package com.eltavo.route_optimiser.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltavo.route_optimiser.R;
import com.eltavo.route_optimiser.TypefaceProvider;

import java.util.ArrayList;

public class UpgradeDialog extends Dialog {

    LinearLayout plans;
    TextView title;
    View background;

    boolean isAnnualUpgrade = false;

    private OnPlanClickedListener listener;


    /**
     * Moves the plan list right by the background's width and fades out the background, both over
     * 250 ms. The real dismissal runs only in the fade's end action, so the dialog stays on screen
     * until the fade finishes. plans and background are only assigned in setup, so this must not
     * run before setup.
     */
    @Override
    public void dismiss() {

        plans.animate()
                .translationX(background.getWidth())
                .setDuration(250)
                .setInterpolator(new FastOutLinearInInterpolator())
                .start();

        background.animate()
                .alpha(0)
                .setDuration(250)
                .setInterpolator(new FastOutLinearInInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Calls Dialog.dismiss directly, because calling this class's dismiss
                        // would restart the exit animation instead of closing.
                        UpgradeDialog.super.dismiss();
                    }
                })
                .start();


    }

    public UpgradeDialog(Context context) {
        super(context);

        // setup calls setContentView again, which replaces this inflated layout.
        setContentView(R.layout.upgrade_dialog);
    }

    /**
     * This constructor and the next one inflate nothing, so setup must run before show or dismiss.
     */
    public UpgradeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UpgradeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setup(Context c, ArrayList<UpgradeOption> options, OnPlanClickedListener listener){
        this.listener = listener;
        // Inflates the layout here so that dialogs built with the theme or cancel constructors
        // also get their views.
        setContentView(R.layout.upgrade_dialog);
        plans = findViewById(R.id.upgrade_plans);
        background = findViewById(R.id.background);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        title = findViewById(R.id.upgrade_dialog_title);
        title.setTypeface(TypefaceProvider.getTypeFace(c, "Roboto-Bold"));

        for (UpgradeOption option : options) {

            UpgradeOptionCardB card = new UpgradeOptionCardB(c);
            card.setupCard(c, option, this.listener);
            // A weight of 0 with full width and wrapped height stacks each card at its natural
            // height.
            card.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

            plans.addView(card);
        }

        plans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Makes both views transparent, then after 250 ms places the plans one background width to the
     * left and animates them back to x = 0 while the background fades in. For example, if the
     * background is 1080 px wide, the plans start at x = -1080. getWidth is read inside the
     * delayed runnable, after super.show has run.
     */
    @Override
    public void show() {
        super.show();

        background.setAlpha(0f);
        plans.setAlpha(0f);

        background.postDelayed(new Runnable() {
            @Override
            public void run() {
                plans.setTranslationX(-background.getWidth());
                plans.setAlpha(1f);
                plans.animate()
                        .translationX(0)
                        .setDuration(250)
                        .setInterpolator(new LinearOutSlowInInterpolator())
                        .start();
                background.animate()
                        .alpha(1f)
                        .setDuration(250)
                        .setInterpolator(new LinearOutSlowInInterpolator())
                        .start();
            }
        }, 250);
    }

    public interface OnPlanClickedListener{
        void onPlanClicked(String sku);
    }
}
