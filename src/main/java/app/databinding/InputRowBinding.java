/*
 * Declares the view references and bindable properties of an input row: a label, leading and
 * trailing icons, an edit text, three buttons and a footer, each with text, icon or show-flag
 * fields. InputRowBindingImpl supplies the views through the constructor and implements the
 * abstract setters. Each of those setters stores its value, marks it dirty and requests a rebind
 * that later applies the value to the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class InputRowBinding extends ViewDataBinding {

    /**
     * No local fields are observed, which matches the 0 passed to the superclass constructor and
     * leaves the implementation's onFieldChange nothing to react to.
     */
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView leadingIconView;

    @NonNull
    public final EditText editTextView;

    @NonNull
    public final ImageView trailingIconView;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final TextView footerView;

    /**
     * These fields hold the last value set, and the views change only when the implementation's
     * executeBindings copies them out. Boolean flags are boxed and may be null, which the
     * implementation treats as false.
     */
    @Bindable
    public String footerText;

    @Bindable
    public Boolean showSecondaryButton;

    @Bindable
    public Boolean showPrimaryButton;

    @Bindable
    public String primaryButtonText;

    @Bindable
    public CharSequence labelText;

    @Bindable
    public Drawable leadingIcon;

    @Bindable
    public Boolean showLabel;

    @Bindable
    public Boolean showEditText;

    @Bindable
    public Boolean showLeadingIcon;

    /**
     * showTrailingIcon, trailingIcon and showProgress have no abstract setter here; the
     * implementation assigns them only through setVariable.
     */
    @Bindable
    public Boolean showTrailingIcon;

    @Bindable
    public Drawable trailingIcon;

    @Bindable
    public String secondaryButtonText;

    @Bindable
    public Boolean showTertiaryButton;

    @Bindable
    public String tertiaryButtonText;

    @Bindable
    public Boolean showProgress;

    /**
     * Each view argument is stored as given; the implementation casts the views out of the array
     * the layout was mapped into.
     */
    public InputRowBinding(Object _bindingComponent, View _root, LinearLayout rootLayout, TextView labelView, ImageView leadingIconView, EditText editTextView, ImageView trailingIconView, MaterialButton tertiaryButton, MaterialButton primaryButton, MaterialButton secondaryButton, TextView footerView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.leadingIconView = leadingIconView;
        this.editTextView = editTextView;
        this.trailingIconView = trailingIconView;
        this.tertiaryButton = tertiaryButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footerView = footerView;
    }

    public abstract void setFooterText(@Nullable String footerText);

    public abstract void setShowSecondaryButton(@Nullable Boolean showSecondaryButton);

    public abstract void setShowPrimaryButton(@Nullable Boolean showPrimaryButton);

    public abstract void setPrimaryButtonText(@Nullable String primaryButtonText);

    public abstract void setLabelText(@Nullable CharSequence labelText);

    public abstract void setLeadingIcon(@Nullable Drawable leadingIcon);

    public abstract void setShowLabel(@Nullable Boolean showLabel);

    public abstract void setShowEditText(@Nullable Boolean showEditText);

    public abstract void setShowLeadingIcon(@Nullable Boolean showLeadingIcon);

    public abstract void setShowTertiaryButton(@Nullable Boolean showTertiaryButton);

    public abstract void setTertiaryButtonText(@Nullable String tertiaryButtonText);

    public abstract void setSecondaryButtonText(@Nullable String secondaryButtonText);
}
