package app.importer;

import com.veltavik.importer.ImportActivity;

public final class ImportTaskHandler implements rj.d, o9.g_2 {

  public final Object owner;
  public final Object value;

  public ImportTaskHandler(Object owner, Object value) {
    this.owner = owner;
    this.value = value;
  }

  @Override
  public final Object apply(Object input) {
    // apply and onSchedule read owner and value as different types, so each instance must be built
    // for the interface it is used through.
    ImportActivity activity = (ImportActivity) owner;
    AddressSpecificity specificity = (AddressSpecificity) value;
    FailedRow failedRow = (FailedRow) input;

    return activity.placesApiProvider
        .get()
        .c(activity.buildSuggestionText(specificity, failedRow.address), activity.pendingRows)
        .f(new androidx.activity.result.a_2(failedRow, 2));
  }

  @Override
  public final void onSchedule(Exception exception) {
    zb.j_2 source = (zb.j_2) owner;
    re.v_2 parsedQuery = (re.v_2) value;
    // A non-null exception always wins; the parsed query is delivered only when the exception is
    // null.
    if (exception != null) {
      source.c(exception);
    } else {
      source.d(parsedQuery);
    }
  }
}
