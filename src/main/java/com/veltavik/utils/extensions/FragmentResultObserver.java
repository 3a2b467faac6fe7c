/*
 * Receives a fragment result, parses the bundle with the stored FragmentResultKey, and runs the
 * stored suspend block with the parsed value. The block runs in the owner's lifecycle scope
 * through launchWhenStarted, so it waits until the owner is at least STARTED. The fields are typed
 * Object and are cast back on every result.
 */
package com.veltavik.utils.extensions;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function2;

public final class FragmentResultObserver implements FragmentResultListener {
    public final Object lifecycleOwner;
    public final Function2 block;
    public final Object key;

    public FragmentResultObserver(LifecycleOwner lifecycleOwner, Object block, FragmentResultKey key) {
        this.lifecycleOwner = lifecycleOwner;
        // A Kotlin suspend (T) -> Unit is a Function2 of the value and the continuation.
        this.block = (Function2) block;
        this.key = key;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        LifecycleOwner owner = (LifecycleOwner) this.lifecycleOwner;
        FragmentResultKey resultKey = (FragmentResultKey) this.key;
        // Parsing happens inside the launched block, so the bundle is parsed only when the block
        // actually runs.
        LifecycleOwnerKt.getLifecycleScope(owner)
                .launchWhenStarted((scope, continuation) -> block.invoke(resultKey.parseResult(bundle), continuation));
    }
}
