/*
 * Forwards each handle operation to a ViewBinding kept in a mutable field, so ViewBinding.transfer
 * can repoint an existing handle at another binding through setBinding.
 */
package com.google.android.libraries.navigation.internal.curvular;

import android.view.View;

final class BindingHandleImpl<V extends ViewModel2> implements BindingHandle<V> {
    private ViewBinding<V> binding;

    private BindingHandleImpl(ViewBinding<V> viewBinding) {
        this.binding = viewBinding;
    }

    @Override
    public final View getView() {
        return this.binding.view;
    }

    @Override
    public final LayoutTemplate<V> getDescriptor() {
        return this.binding.descriptor;
    }

    @Override
    public final V getModel() {
        return this.binding.model;
    }

    /**
     * Notifies the binding of its new handle before returning it, so the binding knows its handle
     * from creation.
     */
    public static <V extends ViewModel2> BindingHandle<V> wrap(ViewBinding<V> viewBinding) {
        BindingHandle<V> bindingHandle = new BindingHandleImpl<>(viewBinding);
        viewBinding.onBindingAttached(bindingHandle);
        return bindingHandle;
    }

    @Override
    public final void bindModel(V v) {
        // Times the bind in a trace section named after the model class; a null v throws here,
        // before any binding happens.
        TraceSection begin = Trace.begin("VH.bindModel ", v.getClass());
        try {
            this.binding.bind(v);
        } catch (Throwable th) {
            // On failure the trace is closed first and any close error is attached as suppressed,
            // so the bind error is the one rethrown.
            if (begin != null) {
                try {
                    begin.close();
                } catch (Throwable th2) {
                    AddSuppressedHelper.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        if (begin != null) {
            begin.close();
        }
    }

    @Override
    public final void setBinding(ViewBinding<V> viewBinding) {
        this.binding = viewBinding;
    }

    @Override
    public final ViewBinding<V> getBinding() {
        return this.binding;
    }

    @Override
    public final void unbind() {
        this.binding.unbind();
    }

    @Override
    public final void attach() {
        this.binding.owner.getAttacher().attach(this);
    }

    @Override
    public final void reset() {
        // Clear binds a null model in full bind mode, whereas unbind uses unbind mode.
        this.binding.clear();
    }
}
