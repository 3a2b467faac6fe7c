/*
 * Declares chainable setters for a dropdown row model: its text, an icon, and a click listener
 * typed to SheetDropdownBindingModel and its data-binding holder.
 */
package app.welnozo;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface of SheetDropdownBindingModel, as Epoxy generates it (it was not in the tree): the model's setters,
 * each returning the builder.
 */
public interface SheetDropdownModelBuilder {
  SheetDropdownModelBuilder text(String text);
  SheetDropdownModelBuilder listener(OnModelClickListener<SheetDropdownBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);
  SheetDropdownModelBuilder icon(Integer icon);
}
