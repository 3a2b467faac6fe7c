/*
 * Wraps another BoundValue and, on each apply, passes it with the model to
 * LayoutBindings.getNumber, returning that result.
 */
package com.google.android.libraries.navigation.internal.animation;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;

public final class ResultNDelegate implements BoundValue {
	
	private BoundValue delegate;
	
	public ResultNDelegate(BoundValue boundValue) {
        this.delegate = boundValue;
    }
	@Override
	public Object apply(ViewModel2 model) {
		
		return LayoutBindings.getNumber(this.delegate, model);
	}

	/**
	 * Always non-constant, even when the wrapped value is constant.
	 */
	@Override
	public boolean isConstant() {
		return false;
	}

}
