/*
 * Closes the import activity on click. Kind 0 finishes at once, while any other kind first shows a
 * short toast with the spreadsheet import error title.
 */
package app.importer;

import android.view.View;
import android.widget.Toast;

import com.veltavik.importer.ImportActivity;
import com.eltavo.route_optimiser.R;

public final class ErrorFinishClickListener implements View.OnClickListener {
  public final int kind;
  public final ImportActivity activity;

  public ErrorFinishClickListener(ImportActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0:
      {
        activity.finish();
        break;
      }
      // Every kind other than 0 takes this branch, including the 1 that ConditionalRunnable
      // passes.
      default:
      {
        Toast.makeText(activity, R.string.import_spreadsheet_error_title, Toast.LENGTH_SHORT).show();

        activity.finish();
        break;
      }
    }
  }
}
