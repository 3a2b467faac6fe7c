// Stand-in for androidx.databinding:databinding-runtime (not served): callbacks around each
// ViewDataBinding.executePendingBindings pass.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
  /** Returning false cancels this pass; the bindings stay pending. */
  public boolean onPreBind(T binding) {
    return true;
  }

  public void onCanceled(T binding) {}

  public void onBound(T binding) {}
}
