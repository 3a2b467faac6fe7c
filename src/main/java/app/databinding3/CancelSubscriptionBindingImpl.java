/*
 * Connects the cancel-subscription layout to its view state and view model. Setting a variable ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the instance lock and updates only the views they concern. Bit 0x1 marks uiState, 0x2
 * marks viewModel, and 0x4 marks a full invalidation, which the constructor triggers once. The two
 * buttons route clicks through ClickListener to onItemClicked, which uses whatever view model is
 * current at click time.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.di.CancelSubscriptionAction;
import app.billing.di.CancelSubscriptionViewState;

import com.veltavik.kit.ui.binding.ViewBindingAdaptersKt;
import com.veltavik.kit.ui.buttons.LoadingMaterialButton;
import com.veltavik.ui.billing.cancel.CancelSubscriptionViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.eltavo.route_optimiser.R;

import ui.edit.binding.ClickListener;

public final class CancelSubscriptionBindingImpl extends FragmentCancelBinding
        implements ClickListener.ClickCallback {

    @Nullable
    public final ClickListener loadListener;
    @Nullable
    public final ClickListener cancelListener;

    // views_with_ids
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get slots 3 to 8. Slots 0 to 2 come from
        // the layout's binding tags, so mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 3);
        sViewsWithIds.put(R.id.endGuideline, 4);
        sViewsWithIds.put(io.intercom.android.R.id.toolbar, 5);
        sViewsWithIds.put(R.id.hero, 6);
        sViewsWithIds.put(com.appsflyer.R.id.title, 7);
        sViewsWithIds.put(io.intercom.android.R.id.description, 8);
    }

    public boolean insetsApplied = false;
    public long mDirtyFlags = -1;

    public CancelSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    /**
     * Slot 0 is the root ConstraintLayout, slot 1 the cancel button, slot 2 the loading button and
     * slot 5 the toolbar.
     */
    private CancelSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
                                          Object[] bindings) {
        super(bindingComponent, view,
                (LoadingMaterialButton) bindings[2],
                (ConstraintLayout) bindings[0],
                (MaterialButton) bindings[1],
                (MaterialToolbar) bindings[5]);
        this.loadButton.setTag(null);
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(view);
        // listeners
        loadListener = new ClickListener(this, 2);
        cancelListener = new ClickListener(this, 1);
        // Sets the flags to exactly 0x4, replacing the initial -1, so the first executeBindings
        // runs the one-time setup block.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancelSubscriptionViewState viewstate = uiState;
        boolean viewstateLoading = false;
        // Only bit 0x1 or 0x4 makes the loading flag apply, and a null uiState shows the button as
        // not loading. A change of viewModel alone (0x2) updates no view, because clicks read
        // viewModel when they happen.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewstate != null) {
                viewstateLoading = viewstate.getLoading();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.loadButton.setLoading(viewstateLoading);
        }
        // Only invalidateAll sets 0x4, so listeners, window flags and insets are applied once per
        // full invalidation, not on every state change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.loadButton.setOnClickListener(loadListener);
            View root = this.rootLayout;
            // Clearing and then setting the same 0x700 bits amounts to OR-ing them in. All other
            // visibility bits are kept.
            root.setSystemUiVisibility(root.getSystemUiVisibility() & ~0x700 | 0x700);
            // insetsApplied is false on the first pass and true on any later full invalidation,
            // because it is set only after this call.
            ViewBindingAdaptersKt.bindLightStatusBar(this.rootLayout, insetsApplied);
            app.insets.InsetsHelper.applyInsetsPadding(this.rootLayout, false, true, false, true);
            insetsApplied = true;
            this.cancelButton.setOnClickListener(cancelListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (41 == variableId) {
            uiState = (CancelSubscriptionViewState) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(41);
            super.requestRebind();
        } else if (53 == variableId) {
            viewModel = (CancelSubscriptionViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(53);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onItemClicked(final int index) {
        // Index 1 belongs to cancelListener on cancelButton and sends Dismiss. Index 2 belongs to
        // loadListener on loadButton and calls tappedUnsubscribe. With no view model set, a click
        // does nothing.
        if (index == 1) {
            CancelSubscriptionViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.sendEvent(CancelSubscriptionAction.Dismiss.INSTANCE);
            }
        } else if (index == 2) {
            CancelSubscriptionViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.tappedUnsubscribe();
            }
        }
    }

}
