/*
 * Shows a dialog for an e view model. It closes any earlier dialog and inflates the du.a_2 layout
 * through the binding found on the view. It binds an f_2 built from the e and a dismiss callback,
 * then shows an untitled Dialog. On dismissal, c_2 calls g() on that binding.
 */
package com.google.android.libraries.navigation.internal.dt;

import android.app.Dialog;
import android.view.View;

import com.google.android.libraries.navigation.internal.dw.e;
import com.google.android.libraries.navigation.internal.dw.f_2;
import com.google.android.libraries.navigation.internal.curvular.cf_2;
import com.google.android.libraries.navigation.internal.curvular.cl_2;
import com.google.android.libraries.navigation.internal.curvular.cq;

public final class b_2 implements cq.c_2 {
    private Dialog a;
    private f_2 b;

    /**
     * Does nothing when no dialog is open; otherwise dismisses it and drops both references.
     */
    public final void a() {
        Dialog dialog = this.a;
        if (dialog != null) {
            dialog.dismiss();
            this.a = null;
            this.b = null;
        }
    }

    private final void a(e linkModel, View view) {
        // Closing the previous dialog first keeps at most one open.
        a();
        cl_2 binding = cf_2.b(view).e.l().a(new com.google.android.libraries.navigation.internal.du.a_2(), null, true);
        View renderedView = binding.a();
        // The a_2 callback calls a() on this presenter, so the model can close its own dialog.
        f_2 model = com.google.android.libraries.navigation.internal.dx.e.a(linkModel, new a_2(this));
        this.b = model;
        binding.a(model);
        this.a = new Dialog(view.getContext(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        // Window.FEATURE_NO_TITLE
        this.a.requestWindowFeature(1);
        this.a.setContentView(renderedView);
        // The listener also runs when a() dismisses the dialog, so g() happens on every close
        // path.
        this.a.setOnDismissListener(new c_2(binding));
        this.a.show();
    }

    @Override
    public final void a(cq viewModel, View view) {
        a((e) viewModel, view);
    }
}
