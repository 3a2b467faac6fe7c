/*
 * When a dialog shown over EditStopFragment is dismissed, launches the fragment's refocusEditText
 * coroutine through launchInViewLifecycle.
 */
package com.veltavik.ui.edit;

import android.content.DialogInterface;

import com.veltavik.kit.ui.extensions.ViewExtensionsKt;

import java.util.Objects;

import reflect.KProperty;

public final class RefocusOnDismissListener implements DialogInterface.OnDismissListener {
    public final EditStopFragment fragment;

    public RefocusOnDismissListener(EditStopFragment editStopFragment) {
        this.fragment = editStopFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        EditStopFragment editStopFragment = this.fragment;
        KProperty<Object>[] properties = EditStopFragment.$$delegatedProperties;
        // A null fragment throws NullPointerException here, before anything is launched.
        Objects.requireNonNull(editStopFragment);
        ViewExtensionsKt.launchInViewLifecycle(editStopFragment, new EditStopFragment$refocusEditText$1(editStopFragment, null));
    }
}
