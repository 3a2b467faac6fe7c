/*
 * Dispatches to one of six bodies by kind, with first and second cast to fixed types for that
 * body. Kind 0 hands a stop-row array to the import activity, and kind 3 runs the given Runnable.
 * Kind 4 passes either null or the thrown exception to the source object. Every kind above 4 goes
 * to the article-rendering call.
 */
package app.importer;

import com.veltavik.importer.ImportActivity;
import com.google.firebase.firestore.util.Logger;
import com.google.firebase.messaging.FirebaseMessaging;

import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding;
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment$renderContent$1$2;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;

  public DispatchRunnable(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        ImportActivity activity = (ImportActivity) first;
        // The array is handed over as it is, with no copy or check.
        ImportStopQuery[] rows = (ImportStopQuery[]) second;
        activity.importRows(rows);
        break;
      }
      case 1:
        {
          tf.a_2.c_2 callback = (tf.a_2.c_2) first;
          Object obj = second;

          if (Logger.c()) {
            Logger.a(callback.this$0.getClass().getSimpleName(), "(%x) Stream received: %s", System.identityHashCode(callback.this$0), obj);
          }
          callback.this$0.f(obj);
          break;
        }
      case 2: {
        tf.o_2 provider = (tf.o_2) first;
        cj.v_2 channel = (cj.v_2) second;

        channel.d1();
        provider.a = (zb.b0_2) zb.l_2.c(uf.f_2.c, new tf.n_2(provider));
        break;
      }
      case 3: {
        uf.c_2 queue = (uf.c_2) first;
        Runnable obj = (Runnable) second;
        // The permit is released after the runnable finishes, whether or not run throws.
        try {
          obj.run();
        } finally {
          queue.u0.release();
        }
        break;
      }
      case 4: {
        FirebaseMessaging firebase = (FirebaseMessaging) first;
        zb.j_2 taskCompletionSource = (zb.j_2) second;

        try {
          wf.a_2 instanceId = firebase.b;
          dg.r_2.b(firebase.a);
          instanceId.b();
          // Null is passed only when both earlier calls return normally. An Exception from either
          // skips this line and goes to the second call on the same source, so exactly one of the
          // two calls is made.
          taskCompletionSource.b(null);
        } catch (Exception e2) {
          taskCompletionSource.a(e2);
        }
        break;
      }
      // Any kind not matched above lands here, so an unknown kind casts first and second to the
      // article types and can throw.
      default:
      {
        ArticleFragment$renderContent$1$2.a((IntercomFragmentHelpCenterArticleBinding) first, (ArticleFragment$renderContent$1$2) second);
        break;
      }
    }
  }
}
