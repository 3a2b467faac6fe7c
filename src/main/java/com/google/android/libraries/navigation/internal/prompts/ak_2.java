/*
 * db_2 that wraps another db_2. It casts the model to ha.f_2 and returns b_2.d of the wrapped
 * binding and that model, and a() always returns false. The wrapped binding is set only in the
 * constructor.
 */
package com.google.android.libraries.navigation.internal.prompts;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class ak_2
implements db_2 {
    private db_2 a;

    public ak_2(db_2 binding) {
        this.a = binding;
    }

    @Override
    public final Object a(cq model) {
        db_2 binding = this.a;
        com.google.android.libraries.navigation.internal.ha.f_2 viewModel = (com.google.android.libraries.navigation.internal.ha.f_2)model;
        return b_2.d(binding, viewModel);
    }

    @Override
    public final boolean a() {
        return false;
    }
}
