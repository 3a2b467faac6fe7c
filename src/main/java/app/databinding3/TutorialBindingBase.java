/*
 * Declares the tutorial layout's seven views and two bindable variables, a TutorialState and a
 * TutorialViewModel, for a subclass that binds them. The constructor only stores the views and
 * passes 0 observable local fields to ViewDataBinding. Neither variable is assigned here, so both
 * stay null until set from elsewhere.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tutorial.TutorialState;
import com.veltavik.ui.tutorial.TutorialViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class TutorialBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView illustrationView;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final TextView titleView;

    /**
     * Starts null; nothing in this class assigns it, so code reading it during a bind must allow
     * for null.
     */
    @Bindable
    public TutorialState tutorialState;

    @NonNull
    public final VideoView videoView;

    @Bindable
    public TutorialViewModel viewModel;

    public TutorialBindingBase(Object component, View root, MaterialCardView cardView, ConstraintLayout contentLayout, MaterialButton nextButton, View dividerView, ImageView illustrationView, TextView titleView, VideoView videoView) {
        super(component, root, 0);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.nextButton = nextButton;
        this.dividerView = dividerView;
        this.illustrationView = illustrationView;
        this.titleView = titleView;
        this.videoView = videoView;
    }
}
