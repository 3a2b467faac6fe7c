/*
 * Keeps, per view model, a list of weak references to StrokeColor binders, so binders can be
 * looked up by model without this registry keeping them reachable. move unregisters a binder from
 * its old model and registers it under the new one, forEachBinder visits the live binders of one
 * model, and refreshAll invalidates each distinct root view reachable from the registered binders.
 * Every list access goes through lookupBinders, which creates a model's list on demand.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

import com.google.android.libraries.navigation.internal.base.Function2;
import com.google.android.libraries.navigation.internal.util.Initializer;
import com.google.android.libraries.navigation.internal.util.ModelMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BinderRegistry {
    /**
     * Model to binder list; the lists hold weak references, so an entry's get can return null once
     * its binder has been collected.
     */
    private final ModelMap<ViewModel2, List<WeakReference<StrokeColor<?>>>> registry = new ModelMap<>();

    public BinderRegistry() {
        Initializer.ensureInitialized();
    }

    /**
     * Returns the model's list, creating and storing an empty one only when z is true; otherwise
     * null means the model has no list. The scan runs from the end so that removing an entry does
     * not shift the indexes still to visit.
     */
    private <V extends ViewModel2> List<WeakReference<StrokeColor<V>>> lookupBinders(V v, boolean z) {
        List<WeakReference<StrokeColor<V>>> list = (List) this.registry.get(v);
        if (list == null && z) {
            list = new ArrayList<>();
            this.registry.put(v, (List) list);
        }
        if (list != null) {
            for (int size = list.size() - 1; size >= 0; size--) {
                if (list.get(size).isEnqueued()) {
                    list.remove(size);
                }
            }
        }
        return list;
    }

    /**
     * The set removes duplicates, so several binders under one window yield one root view; cleared
     * references are skipped.
     */
    private Set<View> collectRootViews() {
        HashSet<View> hashSet = new HashSet<>();
        Iterator<List<WeakReference<StrokeColor<?>>>> it = this.registry.values().iterator();
        while (it.hasNext()) {
            List list = it.next();
            if (list != null) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    WeakReference weakReference = (WeakReference) it2.next();
                    if (weakReference != null) {
                        ViewBinding viewBinding = (ViewBinding) weakReference.get();
                        if (viewBinding != null) {
                            View rootView = viewBinding.view.getRootView();
                            if (rootView != null) {
                                hashSet.add(rootView);
                            }
                        }
                    }
                }
            }
        }
        return hashSet;
    }

    /**
     * Removes every reference to this exact binder instance, compared by identity, from the old
     * model's list; a null or unknown model does nothing and no list is created.
     */
    private <V extends ViewModel2> void unregister(StrokeColor<V> strokeColor, V v) {
        List<WeakReference<StrokeColor<V>>> lookupBinders;
        if (v != null && (lookupBinders = lookupBinders(v, false)) != null) {
            for (int size = lookupBinders.size() - 1; size >= 0; size--) {
                if (lookupBinders.get(size).get() == strokeColor) {
                    lookupBinders.remove(size);
                }
            }
        }
    }

    /**
     * Adds the binder under v unless the same instance is already listed, so repeated moves to one
     * model leave a single entry; a null model is ignored.
     */
    private <V extends ViewModel2> void register(StrokeColor<V> strokeColor, V v) {
        if (v != null) {
            List<WeakReference<StrokeColor<V>>> lookupBinders = lookupBinders(v, true);
            boolean z = false;
            int size = lookupBinders.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                } else if (lookupBinders.get(i).get() == strokeColor) {
                    z = true;
                    break;
                } else {
                    i++;
                }
            }
            if (!z) {
                lookupBinders.add(new WeakReference<>(strokeColor));
            }
        }
    }

    /**
     * Only live binders reach function2, in registration order; an unknown model creates no list
     * and calls nothing.
     */
    public final <V extends ViewModel2> void forEachBinder(V v, Function2<? super StrokeColor<V>, ?> function2) {
        List<WeakReference<StrokeColor<V>>> lookupBinders = lookupBinders(v, false);
        if (lookupBinders != null) {
            int size = lookupBinders.size();
            for (int i = 0; i < size; i++) {
                StrokeColor<V> strokeColor = lookupBinders.get(i).get();
                if (strokeColor != null) {
                    function2.apply(strokeColor);
                }
            }
        }
    }

    public final void refreshAll() {
        Iterator<View> it = collectRootViews().iterator();
        while (it.hasNext()) {
            BindingManager.invalidateTree(it.next());
        }
    }

    /**
     * Unregistering first means move(b, m, m) removes b and then re-adds it, ending with one
     * entry; a null model on either side skips that half.
     */
    public final <V extends ViewModel2> void move(StrokeColor<V> strokeColor, V v, V v2) {
        unregister(strokeColor, v);
        register(strokeColor, v2);
    }
}
