/*
 * bq implementation wrapping a db_2. a(model, context) ignores the context, casts the model to
 * ha.f_2, and passes it together with the wrapped binding to b_2.b. The binding is set only in the
 * constructor.
 */
package com.google.android.libraries.navigation.internal.prompts;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.bq;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class aj_2
implements bq {
    private db_2 a;

    public aj_2(db_2 binding) {
        this.a = binding;
    }

    @Override
    public final Object a(cq model, Context context) {
        db_2 binding = this.a;
        com.google.android.libraries.navigation.internal.ha.f_2 viewModel = (com.google.android.libraries.navigation.internal.ha.f_2)model;
        return b_2.b(binding, viewModel);
    }
}
