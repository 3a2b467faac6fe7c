package app.importer;

import android.view.View;

import app.ui.ImportClickListener;
import com.veltavik.importer.ImportActivity;
import com.veltavik.ui.login.LoginFragment;
import com.google.firebase.firestore.remote.Stream$State;

import app.render.g2_2;

public final class ConditionalRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public ConditionalRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    // kind selects unrelated work: import failure UI, login focus, garbage collection, or stream
    // restart.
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
      case 1:
      {
        LoginFragment fragment = (LoginFragment) target;
        fragment.getLayout6().input.requestFocus();
        break;
      }
      case 2:
      {
        com.google.firebase.firestore.local.b_2.a_2 scheduler =
            (com.google.firebase.firestore.local.b_2.a_2) target;
        com.google.firebase.firestore.local.a_2 localStore = scheduler.b;
        com.google.firebase.firestore.local.b_2 collector = scheduler.this$0;
        localStore.a.M0("Collect garbage", new t7.f_2(localStore, collector));
        // The flag is set before rescheduling with a().
        scheduler.c = true;
        scheduler.a();
        break;
      }
      default:
      {
        tf.a_2 stream = (tf.a_2) target;
        Stream$State state = stream.i;
        // A restart is valid only from Backoff; the state moves to Initial before g() so the
        // stream can start again.
        g2_2.j(state == Stream$State.Backoff, "State should still be backoff but was %s", state);
        stream.i = Stream$State.Initial;
        stream.g();
        g2_2.j(stream.d(), "Stream should have started");
        break;
      }
    }
  }
}
