package com.google.android.libraries.navigation.internal.so;

import com.google.android.libraries.navigation.internal.rm.w_2;
import com.google.android.libraries.navigation.internal.style2.ap_2;

import java.util.ArrayList;
import java.util.List;

// Passes the geometries of each layer through i_2 and hands the results to q_2.
public final class ai_2 implements ag_2 {
	private final q_2 a;
	private final ap_2[] b;

	// One entry per geometry of all layers.
	private final b_2[] c;

	// Per-layer output lists filled while rendering.
	private final List<List<b_2>> d;

	// Creates a renderer for the given layers.
	public ai_2(
			q_2 imageSource,
			ap_2[] layers) {
		a = imageSource;
		this.b = layers;

		int count = 0;
		for (ap_2 layer : layers) {
			count += layer.a.length;
		}
		// Every geometry of every layer gets exactly one b_2, stored flat in layer order.
		// Per-frame iteration relies on this ordering.
		c = new b_2[count];

		d = new ArrayList<>(layers.length);

		int i = 0;
		for (ap_2 layer : layers) {
			d.add(new ArrayList<>());
			for (ac.e local : layer.a) {
				c[i++] = new b_2(local);
			}
		}
	}

	@Override
	public final void a(w_2 view, i_2 stack) {
		// Output from the previous frame is discarded before the new frame is rendered.
		for (List<b_2> l : d) {
			l.clear();
		}

		float mapZoom = view.k();
		ac.l_2 viewport = view.s().f;
		float mapRotation = view.e();

		int iStart = 0;
		int rIndex = 0;
		for (ap_2 layer : b) {
			// Each layer is selected and started before its geometries are drawn. The ordering
			// matters because i_2 appends results to this layer's list.
			a.a(layer);
			a.b();

			List<b_2> list = d.get(rIndex++);
			for (int i = iStart, n = iStart + layer.a.length; i < n; ++i) {
				stack.a(mapZoom, viewport, mapRotation, c[i], list);
			}
			// Advances the offset into the flat array to the start of the next layer.
			iStart += layer.a.length;
			for (b_2 item : list) {
				a.a(item);
			}
		}
	}

	@Override
	public final void a() {
		ArrayList<ac.e> itemsList = new ArrayList<>();
		for (b_2 item : c) {
			itemsList.add(item.a);
		}
		a.a(itemsList);
	}
}
