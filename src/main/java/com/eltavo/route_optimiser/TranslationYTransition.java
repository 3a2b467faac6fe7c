/*
 * A custom Transition that animates a view's translationY. It can use the values captured at the
 * start and end of the scene change, or a fixed offset given in the constructor.
 */
package com.eltavo.route_optimiser;

import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

public class TranslationYTransition extends Transition {

    /**
     * Key under which the captured translationY is stored in the TransitionValues map.
     */
    private static final String PROPNAME_TRANSLATION_Y = "com.eltavo.route_optimiser:CustomTransition:translationY";
    private int amount;

    /**
     * An amount of -1 uses the captured values. A positive amount slides from -amount to 0, for
     * example 300 gives -300 to 0. Zero or another negative amount goes from 0 to amount, for
     * example -50 gives 0 to -50.
     */
    public TranslationYTransition(int amount) {
        this.amount = amount;
    }

    private void captureValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        transitionValues.values.put(PROPNAME_TRANSLATION_Y, view.getTranslationY());
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }



    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Returning null skips the animation when the view is missing from either scene.
        if (startValues == null || endValues == null) {
            return null;
        }


        //view used in listener (must be final)
        final View view = endValues.view;


        float startY;
        float endY;

        if (amount != -1) {
            //use the amount
            startY = amount > 0 ? -amount :0;
            endY = amount > 0 ? 0 : amount;
        } else {
            //use the recorded positions
            startY = (float) startValues.values.get(PROPNAME_TRANSLATION_Y);
            endY = (float) endValues.values.get(PROPNAME_TRANSLATION_Y);
        }



        // FloatEvaluator interpolates the boxed start and end floats, and the listener applies
        // each frame to the view.
        ValueAnimator anim = ValueAnimator.ofObject(new FloatEvaluator(), startY, endY);

        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object value = animation.getAnimatedValue();
                if (value != null) {
                    view.setTranslationY((float) value);
                }
            }
        });

        return anim;

    }
}
