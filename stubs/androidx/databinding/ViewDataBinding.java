// Stand-in for androidx.databinding:databinding-runtime (not served): the base class of the
// generated *Binding classes. It finds the tagged views of an inflated layout, keeps the binding
// for its root view, and runs executeBindings on the main thread after a change, once the
// lifecycle owner (if any) is started.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
  private static final String LAYOUT_TAG_PREFIX = "layout";
  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final Map<View, ViewDataBinding> ROOT_BINDINGS =
      Collections.synchronizedMap(new WeakHashMap<View, ViewDataBinding>());
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  protected final DataBindingComponent mBindingComponent;
  private final View mRoot;
  private final List<OnRebindCallback> mRebindCallbacks = new ArrayList<>();
  private final Runnable mRebindRunnable = () -> {
    synchronized (this) {
      mPendingRebind = false;
    }
    executePendingBindings();
  };
  private final LifecycleEventObserver mStartObserver = (source, event) -> {
    if (event == Lifecycle.Event.ON_START) executePendingBindings();
  };
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;
  @Nullable private LifecycleOwner mLifecycleOwner;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = (DataBindingComponent) bindingComponent;
    mRoot = root;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, @Nullable Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  @NonNull
  public View getRoot() {
    return mRoot;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) return;
    if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) lifecycleOwner.getLifecycle().addObserver(mStartObserver);
  }

  public void addOnRebindCallback(@NonNull OnRebindCallback listener) {
    synchronized (mRebindCallbacks) {
      mRebindCallbacks.add(listener);
    }
  }

  /** Removes the listeners on observed fields; this stand-in registers none. */
  public void unbind() {}

  /** Runs the pending bindings now, on the calling (main) thread. */
  @SuppressWarnings("unchecked")
  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) return;
    mIsExecutingPendingBindings = true;
    try {
      List<OnRebindCallback> callbacks;
      synchronized (mRebindCallbacks) {
        callbacks = new ArrayList<>(mRebindCallbacks);
      }
      boolean canceled = false;
      for (OnRebindCallback callback : callbacks) {
        if (!callback.onPreBind(this)) canceled = true;
      }
      if (canceled) {
        for (OnRebindCallback callback : callbacks) callback.onCanceled(this);
        return;
      }
      executeBindings();
      for (OnRebindCallback callback : callbacks) callback.onBound(this);
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /** Schedules executePendingBindings on the main thread; deferred until the owner starts. */
  protected void requestRebind() {
    LifecycleOwner owner = mLifecycleOwner;
    if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return;
    }
    synchronized (this) {
      if (mPendingRebind) return;
      mPendingRebind = true;
    }
    MAIN.post(mRebindRunnable);
  }

  protected void setRootTag(View view) {
    ROOT_BINDINGS.put(view, this);
  }

  @Nullable
  static ViewDataBinding getBinding(@Nullable View view) {
    return view == null ? null : ROOT_BINDINGS.get(view);
  }

  /** Bindings of the laid-out views, by slot: the root's "layout/..._N" tag, "binding_N" tags and view ids. */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, @Nullable SparseIntArray viewsWithIds,
      boolean isRoot) {
    if (!isRoot && getBinding(view) != null) return;
    int index = -1;
    Object tag = view.getTag();
    if (tag instanceof String) {
      String text = (String) tag;
      if (isRoot && text.startsWith(LAYOUT_TAG_PREFIX)) {
        index = parseIndex(text, text.lastIndexOf('_') + 1);
      } else if (text.startsWith(BINDING_TAG_PREFIX)) {
        index = parseIndex(text, BINDING_TAG_PREFIX.length());
      }
    }
    if (index < 0 && isRoot) index = 0;
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  private static int parseIndex(String text, int start) {
    try {
      return Integer.parseInt(text.substring(start));
    } catch (NumberFormatException | IndexOutOfBoundsException e) {
      return -1;
    }
  }

  protected static int getBuildSdkInt() {
    return Build.VERSION.SDK_INT;
  }

  public static int safeUnbox(@Nullable Integer boxed) {
    return boxed == null ? 0 : boxed;
  }

  public static long safeUnbox(@Nullable Long boxed) {
    return boxed == null ? 0L : boxed;
  }

  public static short safeUnbox(@Nullable Short boxed) {
    return boxed == null ? 0 : boxed;
  }

  public static byte safeUnbox(@Nullable Byte boxed) {
    return boxed == null ? 0 : boxed;
  }

  public static char safeUnbox(@Nullable Character boxed) {
    return boxed == null ? '\u0000' : boxed;
  }

  public static double safeUnbox(@Nullable Double boxed) {
    return boxed == null ? 0.0 : boxed;
  }

  public static float safeUnbox(@Nullable Float boxed) {
    return boxed == null ? 0f : boxed;
  }

  public static boolean safeUnbox(@Nullable Boolean boxed) {
    return boxed != null && boxed;
  }

  /** Layouts included with a binding of their own; the app's layouts include none. */
  protected static class IncludedLayouts {
  }
}
