package com.google.android.libraries.navigation.internal.so;

import com.google.android.libraries.navigation.internal.aag.gc_2;
import com.google.android.libraries.navigation.internal.style2.ba_2;
import com.google.android.libraries.navigation.internal.style2.bb_2;

import java.util.Arrays;
import java.util.List;

// A geometry together with optional values for its points.
public final class b_2 {
	// The geometry.
	public final ac.e a;

	// 跟随此几何体关联值的可选列表。
	// Can be null if no values are associated with this geometry.
	public final bb_2[] b;

	// Creates an entry with the given values.
	public b_2(ac.e geometry, long[] values) {
		this.a = geometry;
		// A null values array throws a NullPointerException here.
		this.b = new bb_2[values.length];
		for (int i = 0; i < values.length; i++) {
			this.b[i] = new bb_2(values[i]);
		}
	}

	// Creates an entry without values.
	public b_2(ac.e geometry) {
		this.a = geometry;
		this.b = null;
	}

	public b_2(ac.e geometry, bb_2[] values) {
		this.a = geometry;
		this.b = values;
	}

	// Returns the values, or null if there are none.
	public final long[] b() {
		if (b == null) {
			return null;
		}
		long[] values = new long[b.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = b[i].a();
		}
		return values;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof b_2) {
			b_2 other = (b_2) obj;
			return a.equals(other.a)
					&& Arrays.equals(b, other.b);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Equal b_2 objects have equal arrays, so their hash codes are equal too, which keeps
		// hashCode consistent with equals.
		return Arrays.hashCode(new Object[]{a, Arrays.hashCode(b)});
	}

	private List<b_2> a(List<ac.e> geometries) {
		List<b_2> items = gc_2.a(geometries.size());
		int offset = 0;
		for (ac.e geometry : geometries) {
			// The geometry stores two ints per point, so the end of each slice is the offset plus
			// the point count.
			int end = offset + (geometry.a.length / 2);
			items.add(new b_2(geometry,
					this.b == null ? null : Arrays.copyOfRange(this.b, offset, end)));
			// The next piece's values start two points before this one ends. This matches split
			// pieces that share boundary points.
			offset = end - 2;
		}
		return items;
	}

	// Splits this entry where its geometry crosses x = -536870912.
	public final List<b_2> a() {
		return a(a.o(-536870912));
	}

	// Moves points across the wrap by 1073741824 so that they lie on one side, then splits the
	// geometry.
	public final List<b_2> a(boolean pickWest) {
		ac.e geometry = a;
		final int splitX = pickWest ? 0 : -1;
		// splitX is only ever 0 or -1, so this block always runs.
		if (splitX != -536870912) {
			int n = geometry.a.length / 2; // 顶点计数
			// 重新创建局部，用分隔符上的点的转换坐标替换点：
			ac.h_2 builder = new ac.h_2(n, 0, 0, 0);
			builder.d = geometry.h;
			boolean changed = false;
			com.google.android.libraries.geo.mapcore.api.model.z_2 point = new com.google.android.libraries.geo.mapcore.api.model.z_2();
			for (int j = 0; j < n; j++) {
				geometry.h(j, point);
				if (pickWest) {
					int x = point.u0;
					// Points west of 0 are moved one world width east. Nothing is rebuilt when no
					// point moves.
					if (x < splitX) {
						point.u0 = x + 1073741824;
						changed = true;
					}
				} else {
					int x = point.u0;
					if (x > splitX) {
						point.u0 = x - 1073741824;
						changed = true;
					}
				}
				builder.b(point);
			}
			if (changed) {
				geometry = builder.a();
			}
		}
		return a(geometry.o(pickWest ? 0 : -1073741824));
	}

	// Validates if the index i is valid and returns whether its value has the
	// STICKY bit set.
	public final boolean a(int i) {
		// An out-of-range or negative index reports false, provided it is below the length. A
		// negative index throws.
		return b != null && i < b.length && b[i].a(ba_2.STICKY);
	}

}
