package app.importer;

import android.view.View;

import com.veltavik.importer.ImportActivity;
import com.veltavik.importer.ImportFileHandler;
import com.veltavik.importer.ImportMappingRowView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class ImportRowsClickListener implements View.OnClickListener {

  public final ImportActivity activity;
  public final ArrayList rows;
  public final AddressSpecificity specificity;
  public final ImportStopQuery[] items;

  public ImportRowsClickListener(ImportActivity activity, ArrayList rows, AddressSpecificity specificity, ImportStopQuery[] items) {
    this.activity = activity;
    this.rows = rows;
    this.specificity = specificity;
    this.items = items;
  }

  @Override
  public final void onClick(View v) {
    ImportActivity activity = this.activity;
    ArrayList rows = this.rows;
    AddressSpecificity specificity = this.specificity;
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

      if (view.dimmed) {
        // Row is dropped without being imported
        rows.remove(view.callback);
        handledViews.add(view);
        continue;
      }

      // Rows without a match stay both in the container and in rows for another pass.
      if (view.selectedSuggestion == null) {
        // Rows without a match stay in place
        continue;
      }

      handledViews.add(view);
      rows.remove(view.callback);

      if (view.dimmed) {
        // This row has been skipped
        continue;
      }

      // maxResults carries the view index so the result array can put each stop back in its row
      // slot.
      view.selectedSuggestion.postalCode = util.ImportUtils.extractPostalCode(view.values, specificity);
      view.selectedSuggestion.maxResults = view.index;
      importStops.add(view.selectedSuggestion);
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

    // The picked suggestions are geocoded on the io scheduler, each put back in its row's slot of
    // items; once all are in, and no failed row is left, the stops are imported.
    Observable.fromIterable(importStops)
        .subscribeOn(Schedulers.io())
        .flatMap(new ImportFileHandler(activity, 2))
        .map(new CompositeCallback(items, 1))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> { }, error -> activity.logBroadcaster.logError(error), () -> {
          if (rows.isEmpty()) {
            activity.importRows(items);
          }
        });
  }

}
