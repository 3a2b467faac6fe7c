/*
 * Produces view bindings for layout templates, either reusing a handle held in a HandleRegistry or
 * building a new binding through the HandleFactory. create only builds the binding, timing it in
 * two nested trace sections; getOrCreate first tries getExisting, which reattaches a found
 * handle's view to the parent, and otherwise creates a binding and wraps it into a handle. A
 * failure while closing a trace is attached as suppressed to the original throwable instead of
 * replacing it.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.SizedMap;
import com.google.android.libraries.navigation.internal.collect.SizedMaps;
import com.google.android.libraries.navigation.internal.transform.ViewTransform;

public class ViewHierarchyFactory {
    public final SizedMap<LayoutTemplate<?>, Integer> cache = SizedMaps.create(16);
    private final Context context;
    private final ViewFactory viewFactory;
    private final HandleFactory bindingFactory;
    private final HandleRegistry handles;

    /**
     * Context, view factory and binding factory go through Checks.checkNotNull; the handle
     * registry is stored as given.
     */
    public ViewHierarchyFactory(Context context2, ViewFactory viewFactory2, HandleFactory bindingFactory2, HandleRegistry handleRegistry) {
        this.context = Checks.checkNotNull(context2);
        this.viewFactory = Checks.checkNotNull(viewFactory2);
        this.bindingFactory = Checks.checkNotNull(bindingFactory2);
        this.handles = handleRegistry;
    }

    @Deprecated
    public final void release(View view) {
        this.handles.release(view);
    }

    public final <V extends ViewModel2> ViewBinding<V> create(LayoutTemplate<V> layoutTemplate, ViewGroup viewGroup, boolean z, boolean z2, ViewTransform<?, V> transform) {
        TraceSection begin = Trace.begin("ViewHierarchyFactory.create");
        ViewBinding<V> create;
        try {
            TraceSection begin2 = Trace.begin("VHF.create ", layoutTemplate.getClass());
            try {
                create = this.bindingFactory.create(layoutTemplate, viewGroup, z, z2, transform);
            } catch (Throwable th) {
                // The inner section closes before the outer one, matching try-with-resources
                // order; a close error joins the original throwable as suppressed rather than
                // replacing it.
                if (begin2 != null) {
                    try {
                        begin2.close();
                    } catch (Throwable th2) {
                        AddSuppressedUtil.addSuppressed(th, th2);
                    }
                }
                throw th;
            }
            if (begin2 != null) {
                begin2.close();
            }
        } catch (Throwable th3) {
            if (begin != null) {
                try {
                    begin.close();
                } catch (Throwable th4) {
                    AddSuppressedUtil.addSuppressed(th3, th4);
                }
            }
            throw th3;
        }
        if (begin != null) {
            begin.close();
        }
        return create;
    }

    public final <T extends ViewModel2> BindingHandle<T> getExisting(LayoutTemplate<T> layoutTemplate, ViewGroup viewGroup, boolean z) {
        // A found handle's view is reattached to viewGroup with flag z; null means nothing was
        // found and nothing is attached.
        BindingHandle<T> bindingHandle = this.handles.find(layoutTemplate);
        if (bindingHandle != null) {
            this.viewFactory.attachView(viewGroup, bindingHandle.getView(), z);
        }
        return bindingHandle;
    }

    public final <T extends ViewModel2> BindingHandle<T> getOrCreate(LayoutTemplate<T> layoutTemplate, ViewGroup viewGroup, boolean z) {
        BindingHandle<T> existing = getExisting(layoutTemplate, viewGroup, z);
        // The trace section opens after the lookup, so reuse is not timed and the section is
        // closed at once.
        TraceSection begin = Trace.begin("ViewHierarchyFactory.create");
        if (existing != null) {
            if (begin != null) {
                begin.close();
            }
            return existing;
        }
        BindingHandle<T> wrap;
        try {
            // New bindings are created with z2 set to true and no transform; wrap notifies the
            // binding of its new handle.
            wrap = BindingHandleImpl.wrap(create(layoutTemplate, viewGroup, z, true, null));
        } catch (Throwable th) {
            if (begin != null) {
                try {
                    begin.close();
                } catch (Throwable th2) {
                    AddSuppressedUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (begin != null) {
            begin.close();
        }
        return wrap;
    }
}
