/*
 * Finishes the import activity when any dialog button is clicked; which button was pressed is
 * ignored.
 */
package app.importer;

import android.content.DialogInterface;

import com.veltavik.importer.ImportActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {

  public final ImportActivity activity;

  public FinishOnClickListener(ImportActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
