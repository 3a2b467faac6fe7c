/*
 * Declares the MelmeVan layout's views and the bindable uiState that MelmeVanBinding fills in and
 * binds. The constructor only stores the views it is given and passes 0 as the observable local
 * field count to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melmevan.MelmeVanState;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class MelmeVanBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    /**
     * Set by MelmeVanBinding.setVariable with id 41; executeBindings reads it to check or uncheck
     * acceptCheckBox.
     */
    @Bindable
    public MelmeVanState uiState;

    @NonNull
    public final MaterialCheckBox acceptCheckBox;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialButton doneButton;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public MelmeVanBindingBase(Object component, View root, LinearLayout containerLayout, ConstraintLayout contentLayout, MaterialButton doneButton, EpoxyRecyclerView recyclerView, MaterialCheckBox acceptCheckBox, MaterialToolbar toolbar) {
        super(component, root, 0);
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.doneButton = doneButton;
        this.recyclerView = recyclerView;
        this.acceptCheckBox = acceptCheckBox;
        this.toolbar = toolbar;
    }
}
