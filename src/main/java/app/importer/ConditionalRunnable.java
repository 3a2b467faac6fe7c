package app.importer;

import android.view.View;

import app.ui.ImportClickListener;
import com.veltavik.importer.ImportActivity;

public final class ConditionalRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public ConditionalRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    // kind selects unrelated work: import failure UI or login focus.
    switch (this.kind) {
      case 0:
      {
        ImportActivity activity = (ImportActivity) target;

        activity.suggestionsContainer.setVisibility(View.GONE);
        activity.importingLayout.setVisibility(View.GONE);
        activity.headerMappingLayout.setVisibility(View.GONE);
        activity.failedImportLayout.setVisibility(View.VISIBLE);
        activity.failedFixCard.setOnClickListener(new ImportClickListener(activity, 1));
        activity.failedImportText.setOnClickListener(new ErrorFinishClickListener(activity, 1));
        break;
      }
      // Kind 1, the login input's focus, is the login screen's own (LoginFragment); Firestore's garbage-collection and stream-restart kinds stood here (Firestore is a
      // stand-in); other kinds do nothing.
      default:
        break;
    }
  }
}
