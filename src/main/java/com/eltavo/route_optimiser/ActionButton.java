/*
 * A card-style button whose label, icon and colours follow a numbered step, with a focus image
 * behind the card that pulses to draw the eye. setStep picks the look and goes through setText and
 * swapIcon. A changed label starts the pulse through drawAttention, and clearAnimation stops it.
 * Only the two-argument constructor inflates the layout and binds the views, and every other
 * method reads those fields.
 */
package com.eltavo.route_optimiser;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class ActionButton extends ConstraintLayout {
    CardView card;
    TextView actionText;
    ImageView actionIcon;
    ImageView focusImage;

    /**
     * The current step is 0 until setStep is first called. Values 1 to 4 each select a look, and
     * step 4 also suppresses the pulse.
     */
    int step;

    public ActionButton(Context context) {
        super(context);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.circuit_action_button, this, true);
        actionText = findViewById(R.id.action_text);
        actionIcon = findViewById(R.id.action_icon);
        actionText.setTypeface(TypefaceProvider.getTypeFace(context,"Roboto-Medium"));

        card = findViewById(R.id.action_button_card);
        // The card consumes touches, so its listener fires the click again on this view through
        // callOnClick. It then stops the pulse once the user has acted.
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callOnClick();
                clearAnimation();
            }
        });

        focusImage = findViewById(R.id.action_button_card_focus);
    }

    public ActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The pulse runs on the focus image child rather than on this view, so that child is stopped
     * too.
     */
    @Override
    public void clearAnimation() {
        super.clearAnimation();
        focusImage.clearAnimation();
    }

    /**
     * The pulse is skipped below API 21 and on step 4, so the clear-stops look never pulses.
     */
    public void drawAttention() {
        if (!Utils.hasAPI21()) {
            return;
        } else if (step == 4) {
            return;
        }

        // X grows by 25% of the width and Y by aspect times 25%, which adds the same number of
        // pixels on both axes. A 200 by 50 view gives aspect 4, so X scales to 1.25 (+50 px) and Y
        // scales to 2.0 (+50 px).
        float aspect = (float) this.getWidth() / this.getHeight();
        Log.e("LOG", "Ratio is: " + aspect);

        FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();

        // Passing false lets each child keep its own interpolator. Both children wait 250 ms and
        // repeat every 2000 ms, so the ring grows while it fades from half opacity to invisible.
        AnimationSet set = new AnimationSet(false);
        ScaleAnimation scale = new ScaleAnimation(1.0f, 1.25f, 1.0f, 1.0f + (aspect * 0.25f), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(2000);
        scale.setInterpolator(interpolator);
        scale.setStartOffset(250);
        scale.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alpha = new AlphaAnimation(0.5f, 0.00f);
        alpha.setDuration(2000);
        alpha.setInterpolator(interpolator);
        alpha.setStartOffset(250);
        alpha.setRepeatCount(Animation.INFINITE);

        set.addAnimation(scale);
        set.addAnimation(alpha);

        focusImage.startAnimation(set);
    }

    /**
     * Hides the label and sets the icon's left margin to 0. It then restarts the pulse one second
     * later on the calling thread's looper, and drawAttention reads the button's width and height
     * only at that point.
     */
    public void hideText() {
        actionText.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams lp = (LayoutParams) actionIcon.getLayoutParams();
        lp.leftMargin = 0;

        clearAnimation();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawAttention();
            }
        }, 1000);
    }

    public void setImageResource(int resId) {
        actionIcon.setImageResource(resId);
    }

    /**
     * Repeating the current step returns at once, so no icon swap or pulse restarts. Values
     * outside 1 to 4 are stored but change nothing visible.
     */
    public void setStep(int step) {
        if (step == this.step) {
            return;
        }

        // The step is stored before setText runs, so on step 4 the drawAttention call made by
        // setText already sees 4 and skips the pulse.
        this.step = step;
        if (step == 2) {
            setText(getResources().getString(R.string.next_stop));
            swapIcon(Utils.hasAPI21() ? R.drawable.optimize_navigate_animation : R.drawable.ic_navigation_black_24dp, false);
            card.setCardBackgroundColor(getResources().getColor(R.color.circuit_blue));
            // The tint is applied after swapIcon because swapIcon installs a newly loaded
            // drawable.
            DrawableCompat.setTint(actionIcon.getDrawable(), getResources().getColor(R.color.md_white_1000));
            actionText.setTextColor(getResources().getColor(R.color.md_white_1000));
        } else if (step == 1) {
            setText(getResources().getString(R.string.optimize_route));
            swapIcon(R.drawable.ic_autorenew_black_24dp, false);
            card.setCardBackgroundColor(getResources().getColor(R.color.circuit_blue));
            DrawableCompat.setTint(actionIcon.getDrawable(), getResources().getColor(R.color.md_white_1000));
            actionText.setTextColor(getResources().getColor(R.color.md_white_1000));
        } else if (step == 3) {
            setText(getResources().getString(R.string.preparing));
            // Step 3 is the only step that spins the icon, and its preparing label is the one text
            // that setText never pulses for.
            swapIcon(R.drawable.ic_autorenew_black_24dp, true);
            card.setCardBackgroundColor(getResources().getColor(R.color.circuit_blue));
            DrawableCompat.setTint(actionIcon.getDrawable(), getResources().getColor(R.color.md_white_1000));
            actionText.setTextColor(getResources().getColor(R.color.md_white_1000));
        } else if (step == 4) {
            setText(getResources().getString(R.string.clear_stops));
            swapIcon(R.drawable.ic_close_black_24dp, false);
            card.setCardBackgroundColor(getResources().getColor(R.color.md_white_1000));
            DrawableCompat.setTint(actionIcon.getDrawable(), getResources().getColor(R.color.md_red_500));
            actionText.setTextColor(getResources().getColor(R.color.md_black_1000));
        }
    }

    /**
     * The pulse starts only when the text actually changes and is not the preparing string. The
     * text is set in every case.
     */
    public void setText(String text) {
        if (!text.equals(actionText.getText().toString())) {
            if (!text.equals(getResources().getString(R.string.preparing))) {
                drawAttention();
            }
        }

        actionText.setText(text);
    }

    public void showText() {
        actionText.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams lp = (LayoutParams) actionIcon.getLayoutParams();
        lp.leftMargin = Utils.dpToPx(8);

        clearAnimation();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawAttention();
            }
        }, 1000);
    }

    public void swapIcon(final int drawableResId, boolean animate) {
        Drawable icon = getResources().getDrawable(drawableResId);
        // The new drawable is set only if it differs from the current one by equals. On API 21 and
        // up it is started when it is Animatable.
        if (actionIcon.getDrawable() == null || !actionIcon.getDrawable().equals(icon)) {
            actionIcon.setImageDrawable(icon);
            if (Utils.hasAPI21()) {
                if (actionIcon.getDrawable() instanceof Animatable) {
                    ((Animatable) actionIcon.getDrawable()).start();
                }
            }
        }

        if (!animate) {
            if (actionIcon.getAnimation() != null) {
                // Stop the running rotation after its current cycle and show the new icon
                final int[] count = {0};
                actionIcon.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation anim) {
                    }

                    public void onAnimationRepeat(Animation anim) {
                        count[0]++;
                        // Only the first repeat acts, so the running rotation stops at the end of
                        // a cycle before the icon is set again. count is a one-element array so
                        // that the anonymous listener can change it.
                        if (count[0] == 1) {
                            actionIcon.clearAnimation();
                            actionIcon.setImageDrawable(icon);
                        }
                    }

                    public void onAnimationEnd(Animation anim) {
                    }
                });
            }
        } else {
            // This attached rotation is what a later call with animate false finds through
            // getAnimation.
            actionIcon.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate));
        }
    }
}
