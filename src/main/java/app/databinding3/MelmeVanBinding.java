/*
 * Binds the MelmeVan setup layout to a MelmeVanState. setVariable keeps uiState (id 41) and sets
 * bit 1; executeBindings then sets the accept checkbox from the state's save-as-default flag. A
 * full rebind (bit 4, from invalidateAll) also applies inset padding to the two layouts and system
 * UI visibility flags to the content layout. Apart from its initializer, dirtyFlags is only
 * touched inside synchronized(this).
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.insets.InsetsHelper;
import app.melmevan.MelmeVanState;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.veltavik.ui.setup.MelmeVanViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.eltavo.route_optimiser.R;

public final class MelmeVanBinding extends MelmeVanBindingBase {

    /**
     * Lists views with no binding expression and their slots in the 7-slot mapBindings array.
     * Slots 0 to 2 (content layout, container layout, checkbox) are found by their binding tags
     * instead.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 1 marks uiState changed and bit 4 a full rebind. The constructor's invalidateAll
     * replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            label36: {
                if (this.dirtyFlags != 0) {
                    break label36;
                } else {
                    return false;
                }
            }
            return true;
        }
    }

    public MelmeVanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (IncludedLayouts) null, viewIds));
    }

    private MelmeVanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (ConstraintLayout) bindings[0], (MaterialButton) bindings[6], (EpoxyRecyclerView) bindings[5], (MaterialCheckBox) bindings[2], (MaterialToolbar) bindings[4]);
        this.containerLayout.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.acceptCheckBox.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only id 41 stores a value and sets a bit. Any id other than 41 or 53 returns false.
        if (41 == variableId) {
            this.uiState = (MelmeVanState) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            this.notifyPropertyChanged(41);
            super.requestRebind();
            variableSet = true;
        } else if (53 == variableId) {
            MelmeVanViewModel viewModel = (MelmeVanViewModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIds.put(R.id.appBar, 3);
        viewIds.put(io.intercom.android.R.id.toolbar, 4);
        viewIds.put(R.id.recyclerView, 5);
        viewIds.put(R.id.doneButton, 6);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MelmeVanState state = this.uiState;
        long stateDirty = 5L & dirtyFlags;
        // The state is read only when bit 1 or 4 is set. A null state gives false, which unchecks
        // the box.
        boolean booleanState = stateDirty != 0L && state != null ? state.getSaveAsDefault() : false;
        if ((dirtyFlags & 4L) != 0L) {
            // The two padding calls use complementary flag sets: containerLayout gets only the
            // last flag, contentLayout only the first three.
            InsetsHelper.applyInsetsPadding(this.containerLayout, false, false, false, true);
            View contentLayout = this.contentLayout;
            // layout-stable, hide-navigation and fullscreen layout flags
            contentLayout.setSystemUiVisibility(contentLayout.getSystemUiVisibility() & ~0x700 | 0x700);
            InsetsHelper.applyInsetsPadding(this.contentLayout, true, true, true, false);
        }
        if (stateDirty != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.acceptCheckBox, booleanState);
        }
    }
}
