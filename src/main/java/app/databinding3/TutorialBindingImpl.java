/*
 * Binds a tutorial card layout to a TutorialState and a TutorialViewModel as a data-binding
 * implementation class. Setting either variable, or calling invalidateAll, sets bits in dirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the instance lock
 * and updates only the views the set bits cover. The cached fields keep the values applied in the
 * last state pass so that the next pass can compare against them. Clicks on the card and on the
 * next button reach onItemClicked through two ClickListener instances and are forwarded to the
 * view model.
 */
package app.databinding3;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.edit.binding.ClickListener;
import app.theme.ColorResolver;
import app.tutorial.TutorialState;
import com.veltavik.kit.ui.binding.ViewBindingAdaptersKt;
import com.veltavik.ui.tutorial.TutorialViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.eltavo.route_optimiser.R;

public final class TutorialBindingImpl extends TutorialBindingBase implements ClickListener.ClickCallback {

    /**
     * Maps view ids that have no binding tag to slots 6 to 11 of the bindings array. Slots 0 to 5
     * come from tagged views in the layout.
     */
    @Nullable
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.expandedStartGuideline, 6);
        idToIndex.put(R.id.expandedEndGuideline, 7);
        idToIndex.put(R.id.collapsedStartGuideline, 8);
        idToIndex.put(R.id.collapsedEndGuideline, 9);
        idToIndex.put(com.appsflyer.R.id.title, 10);
        idToIndex.put(R.id.videoView, 11);
    }

    private static Object[] bindings(
            DataBindingComponent component, View view
    ) {
        // The array has 12 slots, one for each view index used by the constructor and by
        // idToIndex.
        return ViewDataBinding.mapBindings(component, view, 12, /*includes*/ null, /*viewsWithIds*/ idToIndex);
    }

    /**
     * Stays false until the first full pass (bit 4) finishes. bindLightStatusBar therefore
     * receives false on that pass and true on any later invalidateAll.
     */
    public boolean stateApplied;
    /**
     * These three fields hold the collapsed layout id, the expanded layout id and the expanded
     * flag from the last state pass. They start at 0 and false, and resource ids are non-zero, so
     * the first pass always applies a constraint set.
     */
    public int cachedStartGuideline;
    public int cachedEndGuideline;
    public boolean cachedExpanded;
    /**
     * These hold the text ids last handed to bindSafeText for the next button and the title. Each
     * is passed back as the previous value on the following pass.
     */
    public int cachedCollapsedValue;
    public int cachedExpandedValue;
    /**
     * Bit 1 marks a new tutorialState, bit 2 a new viewModel, and bit 4 a full invalidation. The
     * constructor replaces this initial all-ones value with 4 through invalidateAll.
     */
    public long dirtyFlags = -1L;

    public TutorialBindingImpl(
            @Nullable DataBindingComponent component, @NonNull View view
    ) {
        this(component, view, bindings(component, view));
    }

    private TutorialBindingImpl(
            DataBindingComponent component, View view, Object[] bindings
    ) {
        // Casts slots of the bindings array to the base class's view fields. The VideoView comes
        // from slot 11, which is filled through idToIndex.
        super(
                component, view, (MaterialCardView) bindings[2],
                (ConstraintLayout) bindings[0], (MaterialButton) bindings[1], (View) bindings[3],
                (ImageView) bindings[4], (TextView) bindings[5], (VideoView) bindings[11]
        );

        cardView.setTag(null);
        contentLayout.setTag(null);
        nextButton.setTag(null);
        dividerView.setTag(null);
        illustrationView.setTag(null);
        titleView.setTag(null);

        setRootTag(view);
        // Source ids 1 and 2 let onItemClicked tell the two listeners apart: 1 is set on the next
        // button and 2 on the card.
        collapseClickListener = new ClickListener(
                /* callback = */ (ClickListener.ClickCallback) this, 1
        );
        expandClickListener = new ClickListener(
                /* callback = */ (ClickListener.ClickCallback) this, 2
        );

        // Sets bit 4 so that the first executeBindings attaches the listeners and runs the state
        // bindings even before any variable is set.
        invalidateAll();
    }

    @Nullable
    public final ClickListener collapseClickListener;
    @Nullable
    public final ClickListener expandClickListener;

    @Override
    public final void invalidateAll() {
        synchronized ((Object) this) {
            // This assigns rather than ORs. Bit 4 alone selects both the one-time block (mask 4)
            // and the state block (mask 5), so no other bit is needed.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized ((Object) this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(
            int variableId, @Nullable Object variable
    ) {
        boolean variableSet = true;
        // Only ids 41 and 53 are handled. Any other id returns false, which tells the caller this
        // binding has no such variable.
        if (41 == variableId) {
            tutorialState = (TutorialState) variable;
            synchronized ((Object) this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(41);
            super.requestRebind();
        } else if (53 == variableId) {
            viewModel = (TutorialViewModel) variable;
            synchronized ((Object) this) {
                // Bit 2 triggers a rebind, but no view in executeBindings depends on it; the view
                // model is read only when a click arrives.
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(53);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId) {
        // The field is read once into a local, so the null check and the call see the same view
        // model. With no view model set, a click does nothing.
        TutorialViewModel viewModel1 = viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // Source 1 comes from the next button and calls u(). Source 2 comes from the card and
        // calls v(). Other ids are ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                viewModelJavaLangObjectNull = viewModel1 != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel1.v();
                }
            }
        } else {
            viewModelJavaLangObjectNull = viewModel1 != null;
            if (viewModelJavaLangObjectNull) {
                viewModel1.u();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing the flags in one locked step means a setVariable that runs during
        // this pass sets fresh bits and requests another rebind, so its change is not lost.
        synchronized ((Object) this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int viewDataCardViewLayoutIcon = 0;
        boolean viewDataIsExpandedCollapseVisible = false;
        boolean viewDataActivated = false;
        boolean viewDataIsExpanded = false;
        ColorResolver CollapseSettingsViewDataCardViewLayoutColor = null;
        int viewDataCardViewLayoutColor = 0;
        int exceptionString = 0;
        TutorialState viewData = tutorialState;

        // Mask 5 runs the state bindings on a new tutorialState (bit 1) or on a full invalidation
        // (bit 4). For example, flags 1 gives 1 & 5 = 1, so the views update, while 1 & 4 = 0
        // skips the listener block.
        long dataBindingRB0 = dirtyFlags & 5L;
        if (dataBindingRB0 != 0L) {
            // A null state keeps the defaults: expanded is false, the image and text ids are 0,
            // and there is no background colour holder.
            if (viewData != null) {
                viewDataCardViewLayoutIcon = viewData.imageRes;
                viewDataIsExpanded = viewData.expanded;
                CollapseSettingsViewDataCardViewLayoutColor = viewData.background;
                viewDataActivated = viewData.buttonActivated;
                viewDataCardViewLayoutColor = viewData.titleText;
                exceptionString = viewData.buttonText;
            }
            // The divider, illustration and title are shown only while collapsed and become
            // invisible when expanded.
            viewDataIsExpandedCollapseVisible = !viewDataIsExpanded;
        }

        // Mask 4 is set only by invalidateAll. The listeners, status-bar binding and inset padding
        // are therefore set up once per full invalidation.
        long viewModelNullViewModel = dirtyFlags & 4L;
        if (viewModelNullViewModel != 0) {
            cardView.setOnClickListener(expandClickListener);
            ViewBindingAdaptersKt.bindLightStatusBar(contentLayout, stateApplied);
            app.insets.InsetsHelper.applyInsetsPadding(contentLayout, false, true, false, false);
            nextButton.setOnClickListener(collapseClickListener);
        }

        if (dataBindingRB0 != 0L) {
            // Background colour resolved from the state's colour holder
            View backgroundView = contentLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundView, "<this>");
            // A null state leaves the colour holder null, and the background is then left as it is.
            if (CollapseSettingsViewDataCardViewLayoutColor != null) {
                Context context = backgroundView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                int backgroundColor = CollapseSettingsViewDataCardViewLayoutColor.resolve(context);
                backgroundView.setBackground(new ColorDrawable(backgroundColor));
            }

            // Applies the matching constraint set only when layouts or expanded state changed
            ConstraintLayout constraintLayout = contentLayout;
            int oldCollapsedLayout = cachedStartGuideline;
            int oldExpandedLayout = cachedEndGuideline;
            boolean oldExpanded = cachedExpanded;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constraintLayout, "<this>");
            // The layout ids never change, so after the first pass only a flip of the expanded
            // flag rebuilds the set.
            if (oldCollapsedLayout != R.layout.set_tutorial_collapsed
                    || oldExpandedLayout != R.layout.set_tutorial_expanded
                    || oldExpanded != viewDataIsExpanded) {
                ConstraintSet set = new ConstraintSet();
                // Clones the constraints from the expanded or the collapsed layout file and
                // applies them to contentLayout's children.
                set.clone(constraintLayout.getContext(), viewDataIsExpanded ? R.layout.set_tutorial_expanded : R.layout.set_tutorial_collapsed);
                set.applyTo(constraintLayout);
            }

            ViewBindingAdaptersKt.bindActivated(nextButton, viewDataActivated);
            // The text id from the last pass is passed along with the new one; on the first pass
            // the previous id is 0.
            ViewBindingAdaptersKt.bindSafeText(nextButton, cachedCollapsedValue, exceptionString);
            ViewBindingAdaptersKt.bindVisibleOrInvisible(dividerView, viewDataIsExpandedCollapseVisible);
            ViewBindingAdaptersKt.bindVisibleOrInvisible(illustrationView, viewDataIsExpandedCollapseVisible);
            ViewBindingAdaptersKt.bindImageRes(illustrationView, viewDataCardViewLayoutIcon);
            ViewBindingAdaptersKt.bindVisibleOrInvisible(titleView, viewDataIsExpandedCollapseVisible);
            ViewBindingAdaptersKt.bindSafeText(titleView, cachedExpandedValue, viewDataCardViewLayoutColor);
        }

        // This is set after the status-bar call, so that call sees the value from before this
        // pass.
        if (viewModelNullViewModel != 0) {
            stateApplied = true;
        }
        if (dataBindingRB0 != 0L) {
            // These are cached only after all views are bound, so the comparisons above always use
            // the previous pass's values.
            cachedStartGuideline = R.layout.set_tutorial_collapsed;
            cachedEndGuideline = R.layout.set_tutorial_expanded;
            cachedExpanded = viewDataIsExpanded;
            cachedCollapsedValue = exceptionString;
            cachedExpandedValue = viewDataCardViewLayoutColor;
        }
    }
}
