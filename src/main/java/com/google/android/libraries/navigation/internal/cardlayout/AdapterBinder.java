/*
 * Binds the UE3_PARAMS property of a card row: for each CardModel it calls
 * CardLayout.resolveAdapter with the flag option captured at construction, and that call asks the
 * model for its GeoPoint.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.CardModel;

public final class AdapterBinder implements BoundValue {
    /**
     * Flag option passed to CardModel.getUe3Params on every apply; createLayout supplies Absent
     * here.
     */
    private Optional source;

    public AdapterBinder(Optional source) {
        this.source = source;
    }

    @Override
    public final Object apply(ViewModel2 viewModel) {
        return CardLayout.resolveAdapter(source, (CardModel) viewModel);
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
