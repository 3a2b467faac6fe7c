/*
 * Shared stateless error Consumer for the click flow in ImportActivity$15, forwarding each
 * Throwable to a static handler there.
 */
package com.eltavo.route_optimiser.import_export;

import io.reactivex.functions.Consumer;

final class ImportActivity$15$$Lambda$4 implements Consumer {
    static final Consumer $instance = new ImportActivity$15$$Lambda$4();

    private ImportActivity$15$$Lambda$4() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        ImportActivity$15._lambda$onClick$4$ImportActivity$15((Throwable) obj);
    }
}
