/*
 * Combines two supplied db_2 objects with a bk.a_2 view model by passing all three to ac_2.b_2.a.
 * Unlike its neighbours it keeps state: the pair is stored in fields by the constructor.
 */
package com.google.android.libraries.navigation.internal.gu;

import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class at implements db_2 {
    private db_2 a;
    private db_2 b;

    /**
     * Order matters: the first argument becomes a and is passed first to ac_2.b_2.a, and the
     * second becomes b and is passed second.
     */
    public at(db_2 boundValue, db_2 boundValue2) {
        this.a = boundValue;
        this.b = boundValue2;
    }

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final Object a(cq viewModel) {
        return ac_2.b_2.a(this.a, this.b, (com.google.android.libraries.navigation.internal.bk.a_2) viewModel);
    }

    @Override // com.google.android.libraries.navigation.internal.qi.db_2
    public final boolean a() {
        return false;
    }
}
