/*
 * Collects pairs of Android state sets and colors in call order and turns them into one
 * ColorSource. The result produces a StateListDrawable or a ColorStateList whose entries follow
 * that order. Its key is a StateKey over both arrays.
 */
package com.google.android.libraries.navigation.internal.drawing;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.google.android.libraries.navigation.internal.common.PairValue;

import java.util.ArrayList;
import java.util.List;

public final class ColorStateBuilder {
    private final List<PairValue<int[], ColorSource>> entries = new ArrayList(3);

    /**
     * Order matters because Android picks the first entry whose state set matches, so a catch-all
     * empty state set belongs last.
     */
    public final ColorStateBuilder addState(ColorSource colorSource, int... stateSet) {
        this.entries.add(PairValue.of(stateSet, colorSource));
        return this;
    }

    public final ColorSource build() {
        int[][] stateSets = new int[this.entries.size()][];
        ColorSource[] colors = new ColorSource[this.entries.size()];
        int size = this.entries.size();
        // Splits the pairs into parallel arrays, where index i of stateSets belongs to index i of
        // colors.
        for (int i = 0; i < size; i++) {
            PairValue pairValue = (PairValue) this.entries.get(i);
            stateSets[i] = (int[]) pairValue.first;
            colors[i] = (ColorSource) pairValue.second;
        }
        // Computed once here from the entry colors. The isConstant override below also accepts the
        // key-based flag from the base class.
        boolean constant = ConstantChecks.anyTrue(colors);
        ColorSource stateColor = new ColorSource(new Object[]{new StateKey(stateSets, colors)}) {
            @Override
            public final Drawable createDrawable(Context context) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                // Each color is resolved now, so the drawable does not follow later context
                // changes.
                for (int i = 0; i < stateSets.length; i++) {
                    stateListDrawable.addState(stateSets[i], new ColorDrawable(colors[i].resolveColor(context)));
                }
                return stateListDrawable;
            }

            @Override
            public final ColorStateList createColorStateList(Context context) {
                int[] resolved = new int[colors.length];
                for (int i = 0; i < resolved.length; i++) {
                    resolved[i] = colors[i].resolveColor(context);
                }
                return new ColorStateList(stateSets, resolved);
            }

            @Override
            public final boolean isConstant() {
                return constant || super.isConstant();
            }

            @Override
            public final int resolveColor(Context context) {
                // Builds a fresh ColorStateList on each call and returns its default color.
                return createColorStateList(context).getDefaultColor();
            }
        };
        return stateColor;
    }
}
