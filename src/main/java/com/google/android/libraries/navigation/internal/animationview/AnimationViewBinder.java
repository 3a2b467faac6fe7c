package com.google.android.libraries.navigation.internal.animationview;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.google.android.libraries.navigation.internal.animation.CompositionListener;
import com.google.android.libraries.navigation.internal.animation.Content;
import com.google.android.libraries.navigation.internal.animation.FailureListener;
import com.google.android.libraries.navigation.internal.animation.FontAssetDelegate;
import com.google.android.libraries.navigation.internal.animation.ImageAssetDelegate;
import com.google.android.libraries.navigation.internal.curvular.Marker;
import com.google.android.libraries.navigation.internal.curvular.PropertyBinder;
import com.google.android.libraries.navigation.internal.curvular.ViewBinding;

/**
 * Applies {@link AnimationProperty} values to animation views.
 */
public final class AnimationViewBinder extends PropertyBinder {

    /**
     * Returns the current instance of {@code AnimationViewAttachListener} assigned to the given
     * {@code view}. Creates a new instance of the listener if one has not already been created and
     * assigned.
     *
     * @param view The view to retrieve the animation attach listener from.
     * @return The current (or newly created) view attachment listener, or null if the view is not an animation view.
     */
    private static AnimationViewAttachListener getOrCreateListener(View view) {
        if (!(view instanceof Content)) {
            return null;
        }
        final Content animationView = (Content) view;
        final Object result = animationView.getTag(ViewTagKeys.ATTACH_LISTENER);

        if (result instanceof AnimationViewAttachListener) {
            return (AnimationViewAttachListener) result;
        }
        final AnimationViewAttachListener listener = AnimationViewAttachListener.attach(animationView);
        animationView.setTag(ViewTagKeys.ATTACH_LISTENER, listener);
        return listener;
    }

    /**
     * Updates the auto-play setting of a {@link AnimationViewAttachListener} associated with the given view.
     *
     * @param value       the value to set as the auto-play setting, should be a {@link Boolean} object.
     * @param listenerSource the {@link Content} view to update.
     * @return {@code true} if the update was successful, or {@code false} otherwise.
     */
    private static boolean setAutoPlay(Object value, View listenerSource) {
        final AnimationViewAttachListener animationWrapper = getOrCreateListener(listenerSource);
        if (animationWrapper == null) {
            return false;
        } else if (value instanceof Boolean) {
            animationWrapper.autoPlay = (Boolean)value;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Updates the composition loaded listener for the specified view, if possible.
     *
     * @param value       the new value for the listener, expected to be an instance of {@link
     *                    CompositionListener}.
     * @param loadedView The view to update the composition loaded listener for, expected to be an instance of
     *                    {@link Content}.
     * @return true if the listener was successfully updated, false otherwise.
     */
    private static boolean setCompositionLoadedListener(Object value, View loadedView) {
        if (!(loadedView instanceof Content)) {
            return false;
        }
        final Content animationView = (Content)loadedView;
        if (value instanceof CompositionListener) {
            final CompositionListener listener = (CompositionListener)value;
            Content.applyCompositionLoadedListener();
            return true;
        }
        return false;
    }

    /**
     * Set the provided failure listener on the given view, if possible.
     *
     * @param value       The failure listener.
     * @param failureView The view to set the failure listener on.
     * @return true if the failure listener was set successfully, false otherwise.
     */
    private static boolean setFailureListener(Object value, View failureView) {
        if (!(failureView instanceof Content)) {
            return false;
        }
        Content animationView = (Content)failureView;
        if (value instanceof FailureListener) {
            FailureListener listener = (FailureListener)value;
            Content.applyFailureListener();
            return true;
        }
        return false;
    }

    /**
     * Sets the font asset delegate on the given view if it is of type AnimationView.
     *
     * @param value       The object that represents the font asset delegate.
     * @param assetView the view to set the delegate on. Must be of type {@link Content}.
     * @return {@code true} if the font asset delegate was successfully set on the view, {@code false}
     * otherwise.
     */
    private static boolean setFontAssetDelegate(Object value, View assetView) {
        if (!(assetView instanceof Content)) {
            return false;
        }
        Content animationView = (Content)assetView;

        if (value instanceof FontAssetDelegate) {
            FontAssetDelegate action = (FontAssetDelegate)value;
            Content.applyFontAssetDelegate();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the image asset delegate on the given view.
     *
     * @param value       The object to be set as the image asset delegate.
     * @param assetView the view on which to set the image asset delegate. Must be an AnimationView.
     * @return true if the image asset delegate was successfully set, false otherwise.
     */
    private static boolean setImageAssetDelegate(Object value, View assetView) {
        if (!(assetView instanceof Content)) {
            return false;
        }
        Content animationView = (Content)assetView;
        if (value instanceof ImageAssetDelegate) {
            ImageAssetDelegate delegate = (ImageAssetDelegate)value;
            Content.applyImageAssetDelegate();
            return true;
        }
        return false;
    }

    /**
     * Sets the loader for the given view if possible.
     *
     * @param loader      the new loader for the view, or null to clear the current loader.
     * @param loaderView the view to set the loader on.
     * @return true if the loader was set, false otherwise.
     */
    private static boolean setLoader(Object loader, View loaderView) {
        final AnimationViewAttachListener animationWrapper = getOrCreateListener(loaderView);
        if (animationWrapper == null) {
            return false;
        } else if (loader == null) {
            animationWrapper.clearSource();
            return true;
        } else if (loader instanceof AnimationSource) {
            animationWrapper.create((AnimationSource)loader);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the looping state of the provided animation view to the given boolean value.
     *
     * @param value     The new looping state to set, must be a Boolean.
     * @param loopView the view to set the looping state on, must be an AnimationView.
     * @return true if the looping state was set successfully, false otherwise.
     */
    private static boolean setLoop(Object value, View loopView) {
        if (!(loopView instanceof Content)) {
            return false;
        }

        Content animationView = (Content)loopView;
        if (value instanceof Boolean) {
            boolean loop = (Boolean)value;
            Content.applyLoop();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the scale type of the view to the given scale type.
     *
     * @param value     the new ImageView.ScaleType to set
     * @param scaleView the view to set the scale type on
     * @return {@code true} if the scale type was set successfully, {@code false} otherwise
     */
    private static boolean setScaleType(Object value, View scaleView) {
        if (!(scaleView instanceof Content)) {
            return false;
        }

        final Content animationView = (Content)scaleView;
        if (value instanceof ImageView.ScaleType) {
            final ImageView.ScaleType scaleType = (ImageView.ScaleType)value;
            animationView.setScaleType(scaleType);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the text delegate for the given view if it's an AnimationView.
     *
     * @param value    The value to set the text delegate to. Must be a TextDelegateProvider.
     * @param textView The view to set the text delegate on. Must be an AnimationView.
     * @return Whether the text delegate was successfully set.
     */
    private static boolean setTextDelegate(Object value, View textView) {
        if (!(textView instanceof Content)) {
            return false;
        }

        Content animationView = (Content)textView;

        if (value instanceof TextDelegateProvider) {
            TextDelegateProvider provider = (TextDelegateProvider)value;
            provider.getTextDelegate();
            Content.applyTextDelegate();

            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets an animator listener on the given view.
     *
     * @param value    The {@link Animator.AnimatorListener} to be set on the view.
     * @param textView The view to set the animator listener on.
     * @return {@code true} if the listener was successfully set on the view, {@code false} otherwise.
     */
    private static boolean setAnimatorListener(Object value, View textView) {
        if (!(textView instanceof Content)) {
            return false;
        }
        Content animationView = (Content)textView;

        if (value instanceof Animator.AnimatorListener) {
            Animator.AnimatorListener listener = (Animator.AnimatorListener)value;
            Content.applyAnimatorListener();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the animation view binding with the given value and marker.
     *
     * @param marker  The marker to set the binding for.
     * @param obj     The new value for the binding.
     * @param binding The animation view binding to set the value for.
     * @return Whether the binding was successfully set.
     */
    @Override
    public final boolean bind(Marker marker, Object obj, ViewBinding<?> binding) {
        View view = binding.view;
        if (marker instanceof AnimationProperty) {
            switch ((AnimationProperty)marker) {
                case AUTO_PLAY:
                    return setAutoPlay(obj, view);
                case SCALE_TYPE:
                    return setScaleType(obj, view);
                case LOOP:
                    return setLoop(obj, view);
                case LOADER:
                    return setLoader(obj, view);
                case COMPOSITION_LOADED_LISTENER:
                    return setCompositionLoadedListener(obj, view);
                case FAILURE_LISTENER:
                    return setFailureListener(obj, view);
                case ANIMATOR_LISTENER:
                    return setAnimatorListener(obj, view);
                case TEXT_DELEGATE_FACTORY:
                    return setTextDelegate(obj, view);
                case FONT_ASSET_DELEGATE:
                    return setFontAssetDelegate(obj, view);
                case IMAGE_ASSET_DELEGATE:
                    return setImageAssetDelegate(obj, view);
                default:
            }
        }
        return false;
    }
}
