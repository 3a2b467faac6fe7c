/*
 * Implements the input row binding by keeping one dirty bit per bindable property in a long, plus
 * bit 32768 for a full refresh. Each setter, or setVariable given an integer property id, stores
 * the value, ORs in its bit under the object lock, notifies listeners with the property id and
 * requests a rebind. executeBindings later takes and clears the bits, then updates only the views
 * whose masks overlap them. A property written several times before a rebind is therefore applied
 * once, with its latest value. Visibility flags go through bindVisibleOrGone and text goes through
 * TextViewBindingAdapter.setText.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltavik.kit.extensions.ExtensionsKt;
import com.veltavik.kit.ui.binding.ViewBindingAdaptersKt;
import com.google.android.material.button.MaterialButton;
import com.eltavo.route_optimiser.R;

public final class InputRowBindingImpl extends InputRowBinding {
    /**
     * Bits: 1 showEditText, 2 leadingIcon, 4 showLeadingIcon, 8 primaryButtonText, 16 labelText,
     * 32 trailingIcon, 64 showTrailingIcon, 128 showProgress, 256 secondaryButtonText, 512
     * showPrimaryButton, 1024 showTertiaryButton, 2048 tertiaryButtonText, 4096 footerText, 8192
     * showSecondaryButton, 16384 showLabel, 32768 everything. Every method that touches it does so
     * inside synchronized (this).
     */
    public long dirtyFlags;

    /**
     * Lets mapBindings place the view with id choices in slot 10 of the bindings array, which
     * becomes rootLayout.
     */
    @Nullable
    public static final SparseIntArray idViewMap = new SparseIntArray();

    static {
        idViewMap.put(R.id.choices, 10);
    }

    /**
     * contentLayout (slot 0) has its bottom padding driven by showPrimaryButton, and progressView
     * (slot 5) has its visibility driven by showProgress.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressView;

    /**
     * Maps the view tree into an 11-slot array and hands it to the private constructor, which
     * casts each slot to its view type.
     */
    public InputRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
          this(bindingComponent, view, mapBindings(bindingComponent, view, 11, (ViewDataBinding.IncludedLayouts) null, InputRowBindingImpl.idViewMap));
    }

    private InputRowBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
          // Slot order: 1 leading icon, 2 footer, 3 label, 4 trailing icon, 6 edit text, 7
          // tertiary, 8 primary, 9 secondary, 10 rootLayout. A slot holding the wrong view type
          // throws ClassCastException here.
          super(bindingComponent, view, (LinearLayout) bindings[10], (TextView) bindings[3], (ImageView) bindings[1],
                  (EditText) bindings[6], (ImageView) bindings[4], (MaterialButton) bindings[7],
                  (MaterialButton) bindings[8], (MaterialButton) bindings[9], (TextView) bindings[2]);
          // invalidateAll below overwrites this at once, setting only the full-refresh bit and
          // asking for the first binding pass.
          this.dirtyFlags = -1L;
          // Each bound view's tag is reset to null once its slot has been read, and setRootTag
          // then ties the root view to this binding.
          this.labelView.setTag((Object) null);
          this.leadingIconView.setTag((Object) null);
          this.editTextView.setTag((Object) null);
          this.trailingIconView.setTag((Object) null);
          this.contentLayout = (LinearLayout) bindings[0];
          this.contentLayout.setTag((Object) null);
          this.progressView = (ProgressBar) bindings[5];
          this.progressView.setTag((Object) null);
          this.tertiaryButton.setTag((Object) null);
          this.primaryButton.setTag((Object) null);
          this.secondaryButton.setTag((Object) null);
          this.footerView.setTag((Object) null);
          setRootTag(view);
          invalidateAll();
    }

    /**
     * Replaces the flags with 32768 rather than ORing. Every mask in executeBindings includes
     * 32768, so the next pass rewrites every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32768L;
        }
        requestRebind();
    }

    /**
     * True while a setter's bit or the full-refresh bit is still waiting for executeBindings to
     * clear it.
     */
    @Override
    public final boolean hasPendingBindings() {
          synchronized (this) {
              if (this.dirtyFlags != 0L) {
                    return true;
              }
              return false;
          }
    }

    /**
     * Gives an integer property id the same effect as its setter and returns true, or returns
     * false for an id this layout does not bind. A value of the wrong type throws
     * ClassCastException, while null passes any cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Id 30 skips the chain of early returns and reaches the final return true.
        if (30 == variableId) {
            setShowEditText((Boolean) value);
        } else {
            if (6 == variableId) {
                setLeadingIcon((Drawable) value);
                return true;
            }
            if (29 == variableId) {
                setShowLeadingIcon((Boolean) value);
                return true;
            }
            if (24 == variableId) {
                setPrimaryButtonText((String) value);
                return true;
            }
            if (4 == variableId) {
                setLabelText((CharSequence) value);
                return true;
            }
            // Ids 17, 31 and 35 have no setter, so the field write, the dirty bit (32, 64 or 128),
            // the notification and the rebind request are done inline.
            if (17 == variableId) {
                this.trailingIcon = (Drawable) value;
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                notifyPropertyChanged(17);
                super.requestRebind();
                return true;
            }
            if (31 == variableId) {
                this.showTrailingIcon = (Boolean) value;
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                notifyPropertyChanged(31);
                super.requestRebind();
                return true;
            }
            if (35 == variableId) {
                this.showProgress = (Boolean) value;
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
                notifyPropertyChanged(35);
                super.requestRebind();
                return true;
            }
            if (46 == variableId) {
                setSecondaryButtonText((String) value);
                return true;
            }
            if (37 == variableId) {
                setShowPrimaryButton((Boolean) value);
                return true;
            }
            if (34 == variableId) {
                setShowTertiaryButton((Boolean) value);
                return true;
            }
            if (22 == variableId) {
                setTertiaryButtonText((String) value);
                return true;
            }
            if (51 == variableId) {
                setFooterText((String) value);
                return true;
            }
            if (39 == variableId) {
                setShowSecondaryButton((Boolean) value);
                return true;
            }
            if (28 == variableId) {
                setShowLabel((Boolean) value);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Every setter follows one order: assign the field, set its bit under the lock, notify with
     * the same id that setVariable uses, then request a rebind.
     */
    @Override
    public final void setShowEditText(@Nullable Boolean bool) {
        this.showEditText = bool;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void setLeadingIcon(@Nullable Drawable drawable) {
        this.leadingIcon = drawable;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setShowLeadingIcon(@Nullable Boolean bool) {
        this.showLeadingIcon = bool;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setPrimaryButtonText(@Nullable String str) {
        this.primaryButtonText = str;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setLabelText(@Nullable CharSequence charSequence) {
        this.labelText = charSequence;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setTertiaryButtonText(@Nullable String str) {
        this.tertiaryButtonText = str;
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void setFooterText(@Nullable String str) {
        this.footerText = str;
        synchronized (this) {
            this.dirtyFlags |= 4096L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final void setShowTertiaryButton(@Nullable Boolean bool) {
        this.showTertiaryButton = bool;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void setShowPrimaryButton(@Nullable Boolean bool) {
        this.showPrimaryButton = bool;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void setShowSecondaryButton(@Nullable Boolean bool) {
        this.showSecondaryButton = bool;
        synchronized (this) {
            this.dirtyFlags |= 8192L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void setShowLabel(@Nullable Boolean bool) {
        this.showLabel = bool;
        synchronized (this) {
            this.dirtyFlags |= 16384L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public final void setSecondaryButtonText(@Nullable String str) {
        this.secondaryButtonText = str;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Example: after only setShowLabel(true) and setLabelText("Name"), dirty is 16384 | 16 =
     * 16400. Only the masks 49152 and 32784 match it, so the label's visibility and text change
     * while the buttons, icons and padding are left alone.
     */
    @Override
    public final void executeBindings() {
          long dirty;
          // The flags are copied and zeroed under the lock. A setter that runs during this pass
          // therefore sets a bit that survives for the next pass instead of being lost.
          synchronized (this) {
              dirty = this.dirtyFlags;
              this.dirtyFlags = 0L;
          }
          Boolean showEditText = this.showEditText;
          Drawable leadingIcon = this.leadingIcon;
          Boolean showLeadingIcon = this.showLeadingIcon;
          String primaryButtonText = this.primaryButtonText;
          CharSequence labelText = this.labelText;
          Drawable trailingIcon = this.trailingIcon;
          Boolean showTrailingIcon = this.showTrailingIcon;
          Boolean showProgress = this.showProgress;
          String secondaryButtonText = this.secondaryButtonText;
          Boolean showPrimaryButton = this.showPrimaryButton;
          Boolean showTertiaryButton = this.showTertiaryButton;
          String tertiaryButtonText = this.tertiaryButtonText;
          String footerText = this.footerText;
          Boolean showSecondaryButton = this.showSecondaryButton;
          Boolean showLabel = this.showLabel;
          // safeUnbox turns a null Boolean into false, so an unset show flag hides its view
          // instead of throwing. When a mask misses, this false is never used because the matching
          // view update is also skipped.
          boolean editTextVisible = (dirty & 32769L) != 0L ? ViewDataBinding.safeUnbox(showEditText) : false;
          boolean leadingIconVisible = (dirty & 32772L) != 0L ? ViewDataBinding.safeUnbox(showLeadingIcon) : false;
          boolean trailingIconVisible = (dirty & 32832L) != 0L ? ViewDataBinding.safeUnbox(showTrailingIcon) : false;
          boolean progressVisible = (dirty & 32896L) != 0L ? ViewDataBinding.safeUnbox(showProgress) : false;
          // Bits 512 and 32768: showPrimaryButton decides both the primary button's visibility and
          // contentLayout's bottom padding.
          long primaryButtonDirty = dirty & 33280L;
          boolean primaryButtonVisible;
          int bottomPadding;
          if (primaryButtonDirty != 0L) {
              primaryButtonVisible = ViewDataBinding.safeUnbox(showPrimaryButton);
              if (primaryButtonDirty != 0L) {
                    dirty |= primaryButtonVisible ? 131072L : 65536L;
              }
              // Less bottom padding when the primary button is shown
              bottomPadding = primaryButtonVisible ? 16 : 32;
          } else {
              // These values are placeholders only, because the padding and visibility update
              // under the same mask is skipped whenever this branch runs.
              primaryButtonVisible = false;
              bottomPadding = 0;
          }
          long tertiaryVisibilityDirty = dirty & 33792L;
          boolean tertiaryButtonVisible = tertiaryVisibilityDirty != 0L ? ViewDataBinding.safeUnbox(showTertiaryButton) : false;
          long tertiaryTextDirty = dirty & 34816L;
          long footerTextDirty = dirty & 36864L;
          long secondaryVisibilityDirty = dirty & 40960L;
          boolean secondaryButtonVisible;
          if (secondaryVisibilityDirty != 0L) {
              secondaryButtonVisible = ViewDataBinding.safeUnbox(showSecondaryButton);
          } else {
              secondaryButtonVisible = false;
          }
          long labelVisibilityDirty = dirty & 49152L;
          boolean labelVisible = labelVisibilityDirty != 0L ? ViewDataBinding.safeUnbox(showLabel) : false;
          if ((dirty & 32784L) != 0L) {
              TextViewBindingAdapter.setText(this.labelView, labelText);
          }
          if (labelVisibilityDirty != 0L) {
              ViewBindingAdaptersKt.bindVisibleOrGone(this.labelView, labelVisible);
          }
          // checkNotNullParameter throws if the view is null; a null leadingIcon is allowed and
          // clears the image.
          if ((dirty & 32770L) != 0L) {
              ImageView imageView = this.leadingIconView;
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<this>");
              imageView.setImageDrawable(leadingIcon);
          }
          if ((dirty & 32772L) != 0L) {
              ViewBindingAdaptersKt.bindVisibleOrGone(this.leadingIconView, leadingIconVisible);
          }
          if ((dirty & 32769L) != 0L) {
              ViewBindingAdaptersKt.bindVisibleOrGone(this.editTextView, editTextVisible);
          }
          if ((dirty & 32800L) != 0L) {
              ImageView imageView2 = this.trailingIconView;
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView2, "<this>");
              imageView2.setImageDrawable(trailingIcon);
          }
          if ((dirty & 32832L) != 0L) {
              ViewBindingAdaptersKt.bindVisibleOrGone(this.trailingIconView, trailingIconVisible);
          }
          // Example: showPrimaryButton true gives bottomPadding 16, which is passed through dpToPx
          // and set as the bottom padding; false or null gives 32 and hides the button. Left, top
          // and right padding are read back from the view, so only the bottom changes.
          if ((dirty & 33280L) != 0L) {
              View view = this.contentLayout;
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
              int bottomPaddingPx = ExtensionsKt.dpToPx(bottomPadding);
              view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPaddingPx);
              ViewBindingAdaptersKt.bindVisibleOrGone(this.primaryButton, primaryButtonVisible);
          }
          if ((dirty & 32896L) != 0L) {
              ViewBindingAdaptersKt.bindVisibleOrGone(this.progressView, progressVisible);
          }
          if (tertiaryVisibilityDirty != 0L) {
              ViewBindingAdaptersKt.bindVisibleOrGone(this.tertiaryButton, tertiaryButtonVisible);
          }
          if (tertiaryTextDirty != 0L) {
              TextViewBindingAdapter.setText(this.tertiaryButton, tertiaryButtonText);
          }
          if ((dirty & 32776L) != 0L) {
              TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
          }
          if (secondaryVisibilityDirty != 0L) {
              ViewBindingAdaptersKt.bindVisibleOrGone(this.secondaryButton, secondaryButtonVisible);
          }
          if ((dirty & 33024L) != 0L) {
              TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
          }
          if (footerTextDirty != 0L) {
              TextViewBindingAdapter.setText(this.footerView, footerText);
          }
    }

    /**
     * Always false, because the binding observes no local fields.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
