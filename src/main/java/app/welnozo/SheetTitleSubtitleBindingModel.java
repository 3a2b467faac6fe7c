/*
 * Describes a sheet header row with a title, a subtitle and a flag for showing the title, as an
 * Epoxy data-binding model backed by row_sheet_title_subtitle. The setters record the values, and
 * setDataBindingVariables writes them into the layout's variables, either all at once or, given a
 * previous model of the same class, only those that changed. equals and hashCode compare the same
 * three fields. titleId gives the model a fixed string id, and the bind hooks report any change
 * made after the model was added.
 */
package app.welnozo;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.eltavo.route_optimiser.R;

public final class SheetTitleSubtitleBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SheetTitleSubtitleModelBuilder {
  public String title;

  public String subtitle;

  /**
   * Boxed, so null is possible; it is passed to the binding unchanged, and the layout decides what
   * a null flag shows.
   */
  public Boolean showTitle;

  @Override
  public final SheetTitleSubtitleBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    holder.getDataBinding().unbind();
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    // Full bind sets showTitle, title and subtitle in that order; a layout without any of these
    // variables makes setVariable return false and the bind throw.
    if (!binding.setVariable(40, showTitle)) {
      throw new IllegalStateException("The attribute showTitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(51, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(44, subtitle)) {
      throw new IllegalStateException("The attribute subtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Falls back to the full bind when the previous model is null or of another class.
    if (!(previousModel instanceof SheetTitleSubtitleBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SheetTitleSubtitleBindingModel that = (SheetTitleSubtitleBindingModel) previousModel;
    // Null-safe per-field diff. For example, if showTitle goes from true to false while title and
    // subtitle are unchanged, only the showTitle variable is set.
    if ((showTitle != null ? !showTitle.equals(that.showTitle) : that.showTitle != null)) {
      binding.setVariable(40, showTitle);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      binding.setVariable(51, title);
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
      binding.setVariable(44, subtitle);
    }
  }


  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    // This layout must declare showTitle, title and subtitle for the full bind to succeed.
    return R.layout.row_sheet_title_subtitle;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // Adds to the controller, then applies addWithDebugValidation with the same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public final SheetTitleSubtitleModelBuilder title(String title) {
    this.onMutation();
    this.title = title;
    return this;
  }

  public final SheetTitleSubtitleModelBuilder subtitle(String subtitle) {
    this.onMutation();
    this.subtitle = subtitle;
    return this;
  }

  /**
   * Like the other setters, this calls onMutation() first so changes after the model is added can be
   * detected.
   */
  public final SheetTitleSubtitleModelBuilder showTitle(Boolean showTitle) {
    this.onMutation();
    this.showTitle = showTitle;
    return this;
  }

  // Uses the fixed id "title" for this model.
  public final SheetTitleSubtitleModelBuilder titleId() {
    // Because the id comes from a constant string, any two models built with titleId carry the
    // same id.
    super.id("title");
    return this;
  }

  @Override
  public final void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Reports a change to the model made during the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Reports a change made after the model was added and before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SheetTitleSubtitleBindingModel)) {
      return false;
    }
    // The inherited comparison runs first; then showTitle, title and subtitle are compared
    // null-safe.
    if (!super.equals(o)) {
      return false;
    }
    SheetTitleSubtitleBindingModel that = (SheetTitleSubtitleBindingModel) o;
    if ((showTitle != null ? !showTitle.equals(that.showTitle) : that.showTitle != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The four 0 terms scale super.hashCode() by 31^4 = 923521 before showTitle, title and
    // subtitle are mixed in, in the same order that equals uses.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (showTitle != null ? showTitle.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints the three fields, then the inherited description.
    return "SheetTitleSubtitleBindingModel_{"
        + "showTitle=" + showTitle
        + ", title=" + title
        + ", subtitle=" + subtitle
        + "}"
        + super.toString();
  }

}
