package app.importer;

import com.veltavik.importer.ImportActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Looks up suggestions for a failed row from its address text; the row comes back holding them.
 */
public final class ImportTaskHandler implements Function<Object, ObservableSource<Object>> {

  public final Object owner;
  public final Object value;

  public ImportTaskHandler(Object owner, Object value) {
    this.owner = owner;
    this.value = value;
  }

  @Override
  public final ObservableSource<Object> apply(Object input) {
    ImportActivity activity = (ImportActivity) owner;
    AddressSpecificity specificity = (AddressSpecificity) value;
    FailedRow failedRow = (FailedRow) input;

    // The adapter answers with RxJava 3 types; its one result is taken over into this chain.
    return Observable.fromCallable(() -> {
      failedRow.suggestions = activity.geocoder
          .get()
          .getSearchResults(activity.buildSuggestionText(specificity, failedRow.values), activity.pendingRows)
          .blockingFirst();
      return failedRow;
    });
  }
}
