package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;

import com.google.android.libraries.navigation.internal.aag.ar;
import com.google.android.libraries.navigation.internal.aag.gd_2;

import java.util.List;

/**
 * Registry for shared layout handles and pool for recycled views.
 */
public final class HandleRegistry {
  private final gd_2<LayoutTemplate<?>, BindingHandle<?>> pools = new ar<>();
  private final StyleBuilder registry = new StyleBuilder();
  private final Object lock = new Object();

  /**
   * Return binding handle from pool if one is available.
   *
   * @param layout The template for the view.
   * @param <V> The type of model to be used with the view.
   * @return View from pool or {@code null}
   */
  public final <V extends ViewModel2> BindingHandle<V> takePooled(LayoutTemplate<V> layout) {
    // Pools are per layout and last-in, first-out: the most recently recycled handle is returned
    // first, and null is returned once the pool is empty.
    synchronized (lock) {
      List<BindingHandle<V>> views = poolFor(layout);
      return views.isEmpty() ? null : views.remove(views.size() - 1);
    }
  }

  /**
   * Return the layout handle registered for the given layout, creating and registering one if
   * needed.
   *
   * @param layout layout to get the handle for.
   * @param <T> model type.
   */
  public final <T extends ViewModel2> com.google.android.libraries.navigation.internal.layout.LayoutHandle<T> acquire(LayoutTemplate<T> layout) {
    // Lookup and registration take the lock, but createLayout runs outside it so a slow creation
    // does not block other threads.
    com.google.android.libraries.navigation.internal.layout.LayoutHandle<T> handle;
    synchronized (lock) {
      handle = registry.get(layout);
    }

    if (handle == null) {
      handle = layout.createLayout();
    }

    // Two threads may both create a handle for the same layout. The first one registered wins and
    // every caller gets that one; the other handle is dropped.
    synchronized (lock) {
      com.google.android.libraries.navigation.internal.layout.LayoutHandle<T> result = registry.get(layout); // check if another thread created one.
      if (result == null) {
        registry.put(layout, handle); // put new layout
        result = handle;
      }
      return result;
    }
  }

  /**
   * After clearing, tryRecycle refuses every view until its layout is acquired again, because
   * pooling requires the layout to be registered.
   */
  public final void clear() {
    synchronized (lock) {
      registry.clear();
      pools.j();
    }
  }

  /**
   * If the view is reusable, add it to the object pool.
   * Shared views are removed from their parent but never added to the pool.
   */
  @SuppressWarnings("unchecked")
  private boolean tryRecycle(BindingHandle<?> entry) {
    ViewBinding<?> binding = entry.getBinding();
    View view = binding.view;
    // Shared bindings are detached from their parent here but stay bound.
    if (binding.shared) {
      ViewParent sharedParent = view.getParent();
      if (sharedParent instanceof ViewGroup) {
        ((ViewGroup) sharedParent).removeView(view);
      }
      return false;
    }

    LayoutTemplate<?> layout = binding.descriptor;

    // Detaching and unbinding happen before the pool checks. A false return further down still
    // leaves the view detached and unbound.
    ViewParent parent = view.getParent();
    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(view);
    }
    binding.unbind();
    // Clear any pressed state left on the removed view.
    view.setPressed(false);
    synchronized (lock) {
      // Views whose layout is not registered are not pooled.
      if (!registry.contains(layout)) return false;
      List<BindingHandle<?>> typePool = pools.e(layout);
      // Each layout's pool holds at most getMaxViewTypes() handles; extra handles are dropped.
      if (typePool.size() < LayoutTemplate.getMaxViewTypes()) {
        typePool.add(entry);
      } else {
        return false;
      }
    }

    return true;
  }

  /** Recursively notify views that they are going out of use. */
  public final void recycle(View view) {
    // A view with no handle of its own is only walked for bound descendants.
    BindingHandle handle = BindingFinder.getHandle(view);
    if (handle != null) {
      recycleEntry(handle);
    } else if (view instanceof ViewGroup) {
      recycleChildren((ViewGroup) view);
    }
  }

  /**
   * Accept specified view for recycling or recursively notify children if not a recyclable view.
   */
  public final void recycleEntry(BindingHandle<?> handle) {
    if (tryRecycle(handle)) {
      return;
    }

    View view = handle.getView();
    if (!(view instanceof ViewGroup)) {
      return;
    }
    // AdapterView children are left alone, since AdapterView.removeView throws
    // UnsupportedOperationException.
    if (view instanceof AdapterView) {
      return;
    }

    // A view that still carries a binding is not descended into.
    if (ViewBinding.getBinding(view) != null) {
      return;
    }

    recycleChildren((ViewGroup) view);
  }

  private final void recycleChildren(ViewGroup parent) {
    // start from the end to avoid shifts causing last item to be skipped.
    for (int i = parent.getChildCount() - 1; i >= 0; --i) {
      recycle(parent.getChildAt(i));
    }
  }

  @SuppressWarnings("unchecked")
  private final <V extends ViewModel2> List<BindingHandle<V>> poolFor(LayoutTemplate<V> descriptor) {
    // The cast through the raw List relies on each pool holding only handles created for its own
    // layout's model type.
    return (List<BindingHandle<V>>) (List) pools.e(descriptor);
  }
}
