/*
 * Switches the activity into its importing state: it stops the running progress animation, sets
 * the bar to a fixed value and shows both the bar and the importing layout.
 */
package app.importer;

import android.view.View;

import com.veltavik.importer.ImportActivity;

public final class ImportProgressRunnable implements Runnable {

  public final ImportActivity activity;
  public final float progress;

  public ImportProgressRunnable(ImportActivity importActivity, float progress) {
    this.activity = importActivity;
    this.progress = progress;
  }

  @Override
  public final void run() {
    // Update the progress bar to reflect the fact that we are importing
    activity.progressAnimator.cancel();
    // The fraction is scaled by 1000 and truncated, so 0.5 sets 500.
    activity.progressBar.setProgress((int) (progress * 1000));
    activity.progressBar.setVisibility(View.VISIBLE);

    activity.importingLayout.setVisibility(View.VISIBLE);
  }
}
