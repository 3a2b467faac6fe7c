package app.importer;

import com.veltavik.importer.ImportActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Shared callback for several unrelated interfaces; {@code kind} selects which body runs. The
 * Firestore, Crashlytics, transport and Epoxy bodies that stood here belong to those libraries' own
 * code (stand-ins here; the Epoxy one is DeliveryEpoxyController's own click lambda).
 */
public final class CompositeCallback implements Consumer<Object>, Function<Object, Object> {

  private static final int CREATE_ROW = 1;

  public final int kind;

  public final Object target;

  @Override
  public final void accept(Object t) {
    // Ignores kind and always treats target as an ImportActivity, so every accept call records the
    // error and then shows the failure screen.
    ImportActivity activity = (ImportActivity) target;
    Throwable error = (Throwable) t;
    activity.logBroadcaster.logError(error);
    activity.showImportFailure();
  }

  @Override
  public final Object apply(Object callerInput) {
    switch (kind) {
      case CREATE_ROW: {
        ImportStopQuery[] importStopList = (ImportStopQuery[]) target;
        ImportStopQuery query = (ImportStopQuery) callerInput;
        // The query's maxResults field is reused as its slot index, so each row lands at its
        // original position; an index outside the array throws.
        importStopList[query.maxResults] = query;
        return importStopList;
      }
      default:
        return null;
    }
  }

  /**
   * kind must match one of the cases used by the interface method that is called; other values
   * fall into the default branch.
   */
  public CompositeCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
