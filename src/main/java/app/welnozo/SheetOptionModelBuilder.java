/*
 * Declares chainable setters for an option row model: its text, an icon, an untyped payload
 * object, and a click listener typed to SheetOptionBindingModel and its data-binding holder.
 */
package app.welnozo;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder interface of SheetOptionBindingModel, as Epoxy generates it (it was not in the tree): the model's setters,
 * each returning the builder.
 */
public interface SheetOptionModelBuilder {
  SheetOptionModelBuilder text(String text);
  SheetOptionModelBuilder listener(OnModelClickListener<SheetOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);
  SheetOptionModelBuilder icon(Integer icon);
  SheetOptionModelBuilder payload(Object payload);
}
