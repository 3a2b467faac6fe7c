/*
 * Supplies an Epoxy list item that shows the navigate_loading layout through data binding; it
 * hands no data to the layout and only carries optional bind, unbind and visibility listeners.
 * Each listener setter calls onMutation before storing, so Epoxy can reject changes once the model
 * has been added to a controller. addTo registers the model and then records it for debug
 * validation. Around binding, handlePreBind checks the model is unchanged since it was added, and
 * handlePostBind fires the bound listener and checks again. The fluent overrides return this
 * class's type so chained calls keep it.
 */
package com.veltavik.components;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class NavigateLoadingBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, NavigateLoadingBindingModelBuilder {
    /**
     * Set by onBind and null when unset; handlePostBind calls it with the holder and adapter
     * position once the base class has bound the layout.
     */
    private OnModelBoundListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

    /**
     * Set by onUnbind; called from unbind only after the base class has released the holder.
     */
    private OnModelUnboundListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * Set by onVisibilityStateChanged; called with the new state before the base class handles it.
     */
    private OnModelVisibilityStateChangedListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Set by onVisibilityChanged; receives the visible percentages and pixel sizes before the base
     * class sees them.
     */
    private OnModelVisibilityChangedListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Must run after super.addTo, because the checks in handlePreBind and handlePostBind
        // compare the model against its state when it was added here.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NavigateLoadingBindingModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        NavigateLoadingBindingModel_ navigateLoadingBindingModel_ = (NavigateLoadingBindingModel_) obj;
        // Only the presence of each listener counts, not which one it is. Two models that each
        // hold a different non-null bound listener are equal, but one with a bound listener and
        // one without are not, so diffing treats adding or removing a listener as a change.
        return (this.onModelBoundListener_epoxyGeneratedModel == null) == (navigateLoadingBindingModel_.onModelBoundListener_epoxyGeneratedModel == null) && (this.onModelUnboundListener_epoxyGeneratedModel == null) == (navigateLoadingBindingModel_.onModelUnboundListener_epoxyGeneratedModel == null) && (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) == (navigateLoadingBindingModel_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) && (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) == (navigateLoadingBindingModel_.onModelVisibilityChangedListener_epoxyGeneratedModel == null);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The layout used when no other resource has been set through layout(int).
        return R.layout.navigate_loading;
    }

    @Override
    public int hashCode() {
        // Matches equals by adding 0 or 1 per listener through a chain of multiplications by 31.
        // With base hash h and only the bound listener set, the result is ((h*31+1)*31*31*31),
        // which is h*923521 + 29791; large values wrap around as int overflow.
        return (((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel == null ? 0 : 1)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel == null ? 0 : 1)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null ? 0 : 1)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null ? 0 : 1);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel epoxyModel) {
        // When the previous model is of another type there is nothing to compare against, so every
        // variable is written again through the single-argument overload.
        if (!(epoxyModel instanceof NavigateLoadingBindingModel_)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        NavigateLoadingBindingModel_ navigateLoadingBindingModel_ = (NavigateLoadingBindingModel_) epoxyModel;
    }

    @Override
    public String toString() {
        // The braces are empty because the model holds no data fields; the base class text
        // follows.
        return "NavigateLoadingBindingModel_{}" + super.toString();
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        OnModelBoundListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            // The listener runs before the check, so a listener that changes the model makes the
            // check below fail with the bind-call message.
            onModelBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingHolder holder, int position) {
        // Runs before the layout is bound and catches changes made after addTo, while the model
        // should be frozen.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public NavigateLoadingBindingModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public NavigateLoadingBindingModel_ onBind(OnModelBoundListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
        // Called before the field changes so Epoxy can detect edits to a model that is already
        // added; the same order is kept in every listener setter.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public NavigateLoadingBindingModel_ onUnbind(OnModelUnboundListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public NavigateLoadingBindingModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // Listeners are cleared before super.reset, which restores the base state, so the model
        // can be reused as if newly built.
        super.reset();
        return this;
    }

    @Override
    public NavigateLoadingBindingModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public NavigateLoadingBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public NavigateLoadingBindingModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The base class releases the holder first, so the listener sees a holder that is already
        // unbound.
        super.unbind(holder);
        OnModelUnboundListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        OnModelVisibilityChangedListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityChangedListener != null) {
            // Passes this model as well as the measurements, so one listener can serve several
            // models of this type.
            onModelVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        OnModelVisibilityStateChangedListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityStateChangedListener != null) {
            // The listener gets the state first; the base class handles it after.
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public NavigateLoadingBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NavigateLoadingBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public NavigateLoadingBindingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NavigateLoadingBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
    }

    /**
     * Each id overload passes its arguments to the base class, which turns them into the model's
     * id, and returns this for chaining.
     */
    @Override
    public NavigateLoadingBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NavigateLoadingBindingModel_ id(@Nullable Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public NavigateLoadingBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NavigateLoadingBindingModel_ id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public NavigateLoadingBindingModel_ id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public NavigateLoadingBindingModel_ id(@Nullable CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }
}
