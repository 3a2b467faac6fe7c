/*
 * Ties one inflated view to a layout template and a view model, storing itself in the view's
 * BINDING tag so any view can be mapped back to its binding and model. The public bind, rebind,
 * clear, unbind and refresh calls all go through bindInternal, which sets the model, notifies
 * subclasses and walks the child views, rebinding each nested binding it meets and descending
 * through unbound views. Binding must run on the main thread. Static helpers search a view tree
 * depth-first for a binding with a given key, and transfer moves a model and handle between two
 * bindings.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.google.android.libraries.navigation.internal.base.TileFilter;

import java.util.HashMap;
import java.util.Map;

public class ViewBinding<V extends ViewModel2> {
    /**
     * Created on the first non-null putExtra; null means no extras have been stored.
     */
    private Map<ExtraKey<?>, Object> extras;
    public final BinderSet<V> binder;
    public final ActionBinding bindingKey;
    public final LayoutTemplate<V> descriptor;
    public final ViewHierarchy owner;
    public int pendingState;
    public final boolean shared;
    public final View view;
    /**
     * Current model; changed only through setModel, so onModelChanged fires on each identity
     * change.
     */
    public V model = null;

    public ViewBinding(View view, ViewHierarchy viewHierarchy, BinderSet<V> binderSet, ActionBinding actionBinding, LayoutTemplate<V> layoutTemplate, @LayoutRes int i, boolean z) {
        this.view = view;
        this.owner = viewHierarchy;
        this.binder = binderSet;
        this.bindingKey = actionBinding;
        this.descriptor = layoutTemplate;
        this.shared = z;
    }

    /**
     * Example: a view with no binding gives "ViewModel: {null} / Layout: {null}"; a binding
     * without a model still reports its layout name.
     */
    public static String describe(View view) {
        ViewBinding<?> binding = getBinding(view);
        String str = "null";
        String name = binding != null ? binding.model != null ? binding.model.getClass().getName() : str : str;
        if (binding != null) {
            str = binding.descriptor.layout.getName();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ViewModel: {");
        sb.append(name);
        sb.append("} / Layout: {");
        sb.append(str);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Searches only the children, in index order, and returns the first match found depth-first;
     * the view itself is not tested.
     */
    private static ViewBinding<?> findBinding(View view, TileFilter<? super ViewBinding<?>> tileFilter) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ViewBinding<?> searchBinding = searchBinding(viewGroup.getChildAt(i), tileFilter);
                if (searchBinding != null) {
                    return searchBinding;
                }
            }
        }
        return null;
    }

    public static ViewBinding<?> getBinding(View view) {
        return (ViewBinding) view.getTag(Tags.BINDING);
    }

    public static ViewModel2 getModel(View view) {
        ViewBinding<?> binding = getBinding(view);
        if (binding == null) {
            return null;
        }
        return binding.model;
    }

    public static ViewBinding<?> findBindingByKey(View view, ActionBinding actionBinding) {
        return searchBinding(view, matcherFor(actionBinding));
    }

    private static <V extends View> TileFilter<ViewBinding<?>> matcherFor(ActionBinding actionBinding) {
        return new ViewPredicate(actionBinding);
    }

    /**
     * A bound view is tested against the filter and, if it fails, its children are searched; an
     * unbound view is only searched through.
     */
    private static ViewBinding<?> searchBinding(View view, TileFilter<? super ViewBinding<?>> tileFilter) {
        ViewBinding<?> binding = getBinding(view);
        return binding == null ? findBinding(view, tileFilter) : binding.findMatching(tileFilter);
    }

    /**
     * The default passes the model through unchanged with an unchecked cast; subclasses may
     * convert it.
     */
    public V prepareModel(ViewModel2 viewModel2, Context context) {
        return (V) viewModel2;
    }

    /**
     * The default has no handle, so transfer skips moving one.
     */
    public BindingHandle<V> createHandle() {
        return null;
    }

    public void onModelBound(V v) {
    }

    public void onModelChanged(V v, V v2) {
    }

    public void onBindingAttached(BindingHandle<V> bindingHandle) {
    }

    private static void bindChildren(View view, ViewModel2 viewModel2, int i) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = viewGroup.getChildAt(index);
                if (childAt != null) {
                    bindRecursive(childAt, viewModel2, i);
                }
            }
        }
    }

    /**
     * A nested binding receives the model through its own bindWithState, and the dispatcher is
     * told afterwards; a view without a binding is descended into, so nested bindings at any depth
     * are reached.
     */
    private static void bindRecursive(View view, ViewModel2 viewModel2, int i) {
        ViewBinding<?> binding = getBinding(view);
        if (binding != null) {
            binding.bindWithState(viewModel2, i);
            binding.owner.getDispatcher().dispatch(binding, viewModel2, i);
        } else {
            bindView(view, viewModel2, i);
        }
    }

    /**
     * When reached from bindRecursive the view has no binding, so only the pending check and the
     * descent into children apply.
     */
    private static void bindView(View view, ViewModel2 viewModel2, int i) {
        ViewBinding<?> binding = getBinding(view);
        if (binding != null) {
            binding.bindModel(viewModel2, i);
        } else if (shouldBind(view, i)) {
            bindChildren(view, viewModel2, i);
        }
    }

    /**
     * The previous model is captured before setModel so that the comparison below sees the old
     * identity.
     */
    private final void bindWithState(ViewModel2 viewModel2, int i) {
        V previous = this.model;
        V prepared = prepareModel(viewModel2, this.view.getContext());
        setModel(prepared);
        int i2 = i - 1;
        // A changed model is fully rebound unless the mode is the first or fourth one.
        if (i2 != 0 && i2 != 3 && prepared != previous) {
            i = BindModes.Mode.BIND;
        }
        bindModel(prepared, i);
    }

    /** Moves the model and the handle of {@code source} over to {@code target}. */
    public static <V extends ViewModel2> void transfer(ViewBinding<V> source, ViewBinding<V> target) {
        // The source is cleared and rebound with null before the target is bound, so the model is
        // not bound in both at once; the handle is repointed only after the target holds the
        // model.
        V model = source.model;
        BindingHandle<V> handle = source.createHandle();
        source.setModel(null);
        int mode = BindModes.Mode.BIND;
        source.bindModel(null, mode);
        target.setModel(model);
        target.bindModel(model, mode);
        if (handle != null) {
            source.onBindingAttached(null);
            handle.setBinding(target);
            target.onBindingAttached(handle);
        }
    }

    /**
     * Throws IllegalStateException off the main thread. Binds only the children and then reports
     * this binding to the dispatcher; a pending-only pass that finds no pending tag does neither.
     */
    private final void bindModel(ViewModel2 viewModel2, int i) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("Curvular bindings need to be done from the UI Thread. The current thread is " + String.valueOf(Thread.currentThread()));
        } else if (shouldBind(this.view, i)) {
            bindChildren(this.view, viewModel2, i);
            this.owner.getDispatcher().dispatchBound(this, i);
        }
    }

    /**
     * Rebind reuses the current model, so onModelChanged does not fire but onModelBound does.
     */
    public final void rebind() {
        bindInternal(this.model, BindModes.Mode.BIND);
    }

    public final void bind(V v) {
        bindInternal(v, BindModes.Mode.BIND);
    }

    /**
     * Clear and unbind both drop the model; clear walks in bind mode, unbind in unbind mode.
     */
    public final void clear() {
        bindInternal(null, BindModes.Mode.BIND);
    }

    public final void unbind() {
        bindInternal(null, BindModes.Mode.UNBIND);
    }

    public final void refresh() {
        bindInternal(this.model, BindModes.Mode.REFRESH);
    }

    /**
     * The model is set before the walk, so getModel and the click listeners on this view see the
     * new model during child binding; onModelBound fires even when the model is unchanged.
     */
    private final void bindInternal(ViewModel2 viewModel2, int i) {
        setModel((V) viewModel2);
        onModelBound((V) viewModel2);
        bindModel(viewModel2, i);
    }

    /**
     * Returns null instead of throwing when the view is not an instance of cls.
     */
    public final <V extends View> V getViewAs(Class<V> cls) {
        if (cls.isInstance(this.view)) {
            return (V) this.view;
        }
        return null;
    }

    private final ViewBinding<?> findMatching(TileFilter<? super ViewBinding<?>> tileFilter) {
        return tileFilter.accept(this) ? this : findBinding(this.view, tileFilter);
    }

    /**
     * Keys are compared by identity.
     */
    public final boolean hasKey(ActionBinding actionBinding) {
        return this.bindingKey == actionBinding;
    }

    public final View getView() {
        return this.view;
    }

    public BinderSet<?> getBinder() {
        return BinderSet.EMPTY;
    }

    /**
     * Stores this binding in the tag of the given view, which is what getBinding later reads; that
     * view need not be this.view.
     */
    public final void setBinding(View view) {
        view.setTag(Tags.BINDING, this);
    }

    // In pending-only mode a view is bound only once its pending tag is set, which is then consumed.
    private static boolean shouldBind(View view, int i) {
        if (i != BindModes.Mode.PENDING_ONLY) {
            return true;
        }
        if (view.getTag(Tags.PENDING) == null) {
            return false;
        }
        view.setTag(Tags.PENDING, null);
        return true;
    }

    private final void setModel(V v) {
        V v2 = this.model;
        this.model = v;
        if (v != v2) {
            onModelChanged(v2, v);
        }
    }

    public final <T> T getExtra(ExtraKey<T> extraKey) {
        Map<ExtraKey<?>, Object> map = this.extras;
        if (map != null) {
            return (T) map.get(extraKey);
        }
        return null;
    }

    /**
     * A null value removes the key, so getExtra cannot tell a removed key from one that was never
     * set.
     */
    public final <T> void putExtra(ExtraKey<T> extraKey, T t) {
        if (t != null) {
            if (this.extras == null) {
                this.extras = new HashMap<>();
            }
            this.extras.put(extraKey, t);
            return;
        }
        Map<ExtraKey<?>, Object> map = this.extras;
        if (map != null) {
            map.remove(extraKey);
        }
    }
}
