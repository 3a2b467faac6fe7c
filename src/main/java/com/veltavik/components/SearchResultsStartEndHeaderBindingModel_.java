/*
 * Carries three values, title, subtitle and showStart, into a data-binding layout and passes bind,
 * unbind and visibility events to optional listeners. Each setter calls onMutation before storing
 * its value so Epoxy can check that a model is not changed after it was added to a controller, and
 * handlePreBind and handlePostBind repeat that check around the bind itself. A full bind pushes
 * all three variables and throws if the layout lacks one, while a rebind against an earlier model
 * of this class pushes only the values that differ. equals and hashCode use the values but only
 * the presence of each listener, so Epoxy's diffing treats two models that differ only in listener
 * instances as equal.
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

/**
 * Data binding Epoxy model for the search results start/end header layout. Sets the title, subtitle
 * and showStart variables into the binding.
 */
public class SearchResultsStartEndHeaderBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SearchResultsStartEndHeaderBindingModelBuilder {
  /**
   * Invoked from handlePostBind after the view is bound; only whether it is null affects equals
   * and hashCode.
   */
  private OnModelBoundListener<SearchResultsStartEndHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SearchResultsStartEndHeaderBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SearchResultsStartEndHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SearchResultsStartEndHeaderBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The three values may be null and are passed to the binding as they are; showStart is boxed, so
   * it has three states: true, false or null.
   */
  private String title;
  private String subtitle;
  private Boolean showStart;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model to the controller first, then Epoxy's debug validation checks
    // that add.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchResultsStartEndHeaderBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchResultsStartEndHeaderBindingModel_ that = (SearchResultsStartEndHeaderBindingModel_) o;
    // Listeners are compared only by being set or not, so replacing one lambda with another keeps
    // the models equal, but adding or removing a listener makes them differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two nulls count as equal, and null against any string, even an empty
    // one, counts as different.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    if (showStart != null ? !showStart.equals(that.showStart) : that.showStart != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.search_results_start_end_header;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next part; a listener adds 1 if set and 0 if not, so
    // with base hash h and only the bound listener set the value after the first step is 31h + 1.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    _result = 31 * _result + (subtitle != null ? subtitle.hashCode() : 0);
    _result = 31 * _result + (showStart != null ? showStart.hashCode() : 0);
    return _result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable for that id; throwing makes a
    // layout that does not match this model fail on its first bind. Checks run in order, so a
    // failure on title leaves subtitle and showStart unset.
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.subtitle, subtitle)) {
      throw new IllegalStateException("The attribute subtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showStart, showStart)) {
      throw new IllegalStateException("The attribute showStart was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "SearchResultsStartEndHeaderBindingModel_{"
        + "title=" + title
        + ", subtitle=" + subtitle
        + ", showStart=" + showStart
        + "}" + super.toString();
  }


  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // The listener runs before the check below, so a listener that changes the model during bind
    // is reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final DataBindingHolder holder,
      final int position) {
    // Catches setter calls made after the model was added to the controller but before it reached
    // a view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ onBind(
      OnModelBoundListener<SearchResultsStartEndHeaderBindingModel_, DataBindingHolder> listener) {
    // Setting a listener counts as a mutation because listener presence takes part in equals.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ onUnbind(
      OnModelUnboundListener<SearchResultsStartEndHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ reset() {
    // Clears listeners and values before the base reset, then returns this so the model can be set
    // up again by chaining.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = null;
    this.subtitle = null;
    this.showStart = null;
    super.reset();
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ showStart(Boolean showStart) {
    onMutation();
    this.showStart = showStart;
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ subtitle(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs first, so the listener gets the holder after the base class has
    // finished with it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingHolder holder) {
    // The listener runs before the base class's own visibility handling; the state-change method
    // below uses the same order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Getters only read and do not call onMutation, so they are safe to use during bind.
   */
  public Boolean showStart() {
    return this.showStart;
  }

  public String subtitle() {
    return this.subtitle;
  }

  public String title() {
    return this.title;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchResultsStartEndHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchResultsStartEndHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class, or null, gives no values to compare, so this falls back
    // to the full bind with its checks.
    if (!(previousModel instanceof SearchResultsStartEndHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    SearchResultsStartEndHeaderBindingModel_ that = (SearchResultsStartEndHeaderBindingModel_) previousModel;
    // Only changed values are pushed: with a previous title "A" and subtitle "x" against a current
    // title "A" and subtitle "y", only subtitle is set. These calls do not check the result of
    // setVariable.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, this.title);
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      binding.setVariable(BR.subtitle, this.subtitle);
    }
    if (showStart != null ? !showStart.equals(that.showStart) : that.showStart != null) {
      binding.setVariable(BR.showStart, this.showStart);
    }
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ id(long id) {
    // Each id overload hands the key to the base class and returns this typed as this class so
    // chained calls keep access to title, subtitle and showStart.
    super.id(id);
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ id(@Nullable Number... hashes) {
    super.id(hashes);
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SearchResultsStartEndHeaderBindingModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
