/*
 * Binds the delivery sheet's inputs and save button to a DeliveryState. setViewState stores the
 * state, ORs bit 0x1 into mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * flags under the lock. When bit 0x1 or the 0x4 from invalidateAll is present, it recomputes every
 * view from the state. showInputFields drives the hint, proof picker, note and save button
 * together, while showSigneeName drives the name field alone.
 */
package app.databinding3;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.DeliveryState;
import app.text.TextResource;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.veltavik.kit.ui.binding.ViewBindingAdaptersKt;
import com.veltavik.kit.ui.buttons.LoadingMaterialButton;
import com.veltavik.ui.delivery.DeliveryViewModel;
import com.veltavik.ui.delivery.ProofPickerView;

import io.intercom.android.R;

public final class DeliveryProofBindingImpl extends FragmentDeliverySheetBinding {

    // views_with_ids
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The container and recycler view get slots 6 and 7. Slots 0 to 5 come from the layout's
        // binding tags, giving 8 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(com.eltavo.route_optimiser.R.id.recyclerView, 7);
    }

    public long mDirtyFlags = -1;

    public DeliveryProofBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private DeliveryProofBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
                                     Object[] bindings) {
        // Slot 0 is the scroll view, 1 the proof picker, 2 the name input, 3 the note input, 4 the
        // hint input, 5 the save button and 7 the recycler view. They are passed in the parent
        // constructor's parameter order.
        super(bindingComponent, view,
                (EditText) bindings[4],
                (ProofPickerView) bindings[1],
                (EditText) bindings[2],
                (EditText) bindings[3],
                (EpoxyRecyclerView) bindings[7],
                (NestedScrollView) bindings[0],
                (LoadingMaterialButton) bindings[5]);
        this.hintInput.setTag(null);
        this.proofPicker.setTag(null);
        this.nameInput.setTag(null);
        this.noteInput.setTag(null);
        this.scrollView.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 0x4, so the first pass binds from whatever viewState is set
        // by then.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewStateShowInputFields = false;
        boolean viewStateShowSigneeName = false;
        TextResource viewStateSigneeNameLabel = null;
        boolean viewStateLoading = false;
        DeliveryState viewState = this.viewState;
        // With a null state every flag stays false and the label stays null. All five visibility
        // bindings then get false, the hint is empty and the button is not loading.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewState != null) {
                viewStateShowInputFields = viewState.getShowInputFields();
                viewStateShowSigneeName = viewState.getShowSigneeName();
                viewStateSigneeNameLabel = viewState.getSigneeNameLabel();
                viewStateLoading = viewState.getLoading();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdaptersKt.bindVisibleOrGone(this.hintInput, viewStateShowInputFields);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.proofPicker, viewStateShowInputFields);
            // For example, showInputFields true and showSigneeName false passes true for the hint,
            // picker, note and save button, and false for the name input.
            ViewBindingAdaptersKt.bindVisibleOrGone(this.nameInput, viewStateShowSigneeName);
            // 没有标签或标签文本为空时，提示使用空字符串
            String nameHint = "";
            if (viewStateSigneeNameLabel != null) {
                Context context = this.nameInput.getContext();
                String label = viewStateSigneeNameLabel.resolve(context);
                if (label != null) {
                    nameHint = label;
                }
            }
            this.nameInput.setHint(nameHint);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.noteInput, viewStateShowInputFields);
            this.saveButton.setLoading(viewStateLoading);
            ViewBindingAdaptersKt.bindVisibleOrGone(this.saveButton, viewStateShowInputFields);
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
        boolean variableSet = true;
        // Id 41 goes through setViewState, so both paths set the same dirty bit. Id 53 is only
        // cast to DeliveryViewModel, which throws ClassCastException for another type. Other ids
        // return false.
        if (41 == variableId) {
            setViewState((DeliveryState) variable);
        } else if (53 == variableId) {
            DeliveryViewModel viewModel = (DeliveryViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewState(@Nullable DeliveryState viewState) {
        // null is accepted here; executeBindings then treats every flag as false.
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void clearState() {

    }

}
