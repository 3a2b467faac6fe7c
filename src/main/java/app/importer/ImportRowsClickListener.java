package app.importer;

import android.view.View;

import com.veltavik.importer.ImportActivity;
import com.veltavik.importer.ImportCallbacks;
import com.veltavik.importer.ImportMappingRowView;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ImportRowsClickListener implements View.OnClickListener {

  public final ImportActivity activity;
  public final ArrayList rows;
  public final AddressSpecificity context;
  public final ImportStopQuery[] items;

  public ImportRowsClickListener(ImportActivity activity, ArrayList rows, AddressSpecificity context, ImportStopQuery[] items) {
    this.activity = activity;
    this.rows = rows;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(View v) {
    ImportActivity activity = this.activity;
    ArrayList rows = this.rows;
    AddressSpecificity context = this.context;
    ImportStopQuery[] items = this.items;

    // Matched rows that will be imported
    List<ImportStopQuery> importStops = new ArrayList<>();

    // Row views that are handled and get removed from the container
    List<ImportMappingRowView> handledViews = new ArrayList<ImportMappingRowView>();

    int childCount = activity.suggestionsContainer.getChildCount();
    // Child views are collected first and removed after the loop, because removing them here would
    // shift indices and skip views.
    for (int i = 0; i < childCount; ++i) {
      ImportMappingRowView view = (ImportMappingRowView) activity.suggestionsContainer.getChildAt(i);

      if (view.isSkipped) {
        // Row is dropped without being imported
        rows.remove(view.row);
        handledViews.add(view);
        continue;
      }

      // Rows without a match stay both in the container and in rows for another pass.
      if (view.match == null) {
        // Rows without a match stay in place
        continue;
      }

      handledViews.add(view);
      rows.remove(view.row);

      if (view.isSkipped) {
        // This row has been skipped
        continue;
      }

      // maxResults carries the view index so the result array can put each stop back in its row
      // slot.
      view.match.postalCode = gc.ImportUtils.extractPostalCode(view.values, context);
      view.match.maxResults = view.index;
      importStops.add(view.match);
    }

    for (ImportMappingRowView view : handledViews) {
      activity.suggestionsContainer.removeView(view);
    }
    // When no rows remain the intro and submit UI is hidden and progress is animated over 5000 ms.
    if (rows.size() == 0) {
      activity.animateProgress(5 * 1000, false);
      activity.introText.setVisibility(View.GONE);
      activity.submitCard.setVisibility(View.GONE);
    }

    xj.d source = new xj.d<>(importStops);
    oj.f_2 scheduler = dk.a_2.b;
    Objects.requireNonNull(scheduler, "scheduler is null");
    oj.c_2 mapped = new ObservableSubscribeOn<>(source, scheduler).f(new ImportCallbacks(activity, 2));
    oj.d observable = new xj.f_2<>(mapped, new CompositeCallback(items, 1)).h(pj.a_2.a());
    handleLayout onComplete = new handleLayout(activity, rows, items, context);
    LambdaObserver observer = new LambdaObserver<>(
        androidx.constraintlayout.core.state.d.w0, androidx.constraintlayout.core.state.a_2.w0);
    Objects.requireNonNull(observer, "observer is null");
    try {
      observable.a(
          new xj.b_2<>(
              observer,
              tj.a_2.c,
              tj.a_2.c,
              onComplete,
              tj.a_2.b));
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      a0.e.R(e);
      ck.a_2.b(e);
      NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
      npe.initCause(e);
      throw npe;
    }
  }

}
