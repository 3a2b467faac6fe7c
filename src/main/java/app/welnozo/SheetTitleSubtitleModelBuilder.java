/*
 * Declares chainable setters for a sheet row with a title and a subtitle, a flag for showing the
 * title, and titleId, which takes no argument.
 */
package app.welnozo;


/**
 * Builder interface of SheetTitleSubtitleBindingModel, as Epoxy generates it (it was not in the tree): the model's setters,
 * each returning the builder.
 */
public interface SheetTitleSubtitleModelBuilder {
  SheetTitleSubtitleModelBuilder title(String title);
  SheetTitleSubtitleModelBuilder subtitle(String subtitle);
  SheetTitleSubtitleModelBuilder showTitle(Boolean showTitle);
  SheetTitleSubtitleModelBuilder titleId();
}
