package com.veltavik.utils.extensions;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import bn.v0_2;

import qk.p_2;

public final class FragmentResultObserver implements FragmentResultListener {
    public final Object lifecycleOwner;
    public final p_2 block;
    public final Object key;

    public FragmentResultObserver(LifecycleOwner lifecycleOwner, p_2 block, FragmentResultKey key) {
        this.lifecycleOwner = lifecycleOwner;
        this.block = block;
        this.key = key;
    }

    /**
     * This form stores a fixed instance as the owner and an arbitrary object as the key.
     */
    public FragmentResultObserver(kotlin.coroutines.a_2 obj, p_2 function2) {
        v0_2 instance = v0_2.u0;
        this.lifecycleOwner = instance;
        this.block = function2;
        this.key = obj;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // Both fields are declared Object so that either constructor can fill them, and the casts
        // here assume the first constructor's types.
        LifecycleOwner owner = (LifecycleOwner) this.lifecycleOwner;
        p_2 function2 = this.block;
        FragmentResultKey resultKey = (FragmentResultKey) this.key;
        // The block runs only once the owner is at least started, so results delivered while
        // stopped wait until then.
        LifecycleOwnerKt.getLifecycleScope(owner)
                .launchWhenStarted(new NavigationExtensionsKt$getFragmentResult$1$1(function2, resultKey, bundle, null));
    }
}
