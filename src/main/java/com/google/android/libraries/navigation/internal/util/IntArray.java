/*
 * Growable list of ints that exposes its backing array and count directly: data holds the values,
 * and only its first size entries are in use.
 */
package com.google.android.libraries.navigation.internal.util;

import java.util.Arrays;

public final class IntArray {
    public int[] data;
    public int size;

    public IntArray() {
        this(16);
    }

    public final void add(int i) {
        if (this.size >= this.data.length) {
            int[] iArr = new int[this.data.length * 2];
            System.arraycopy(this.data, 0, iArr, 0, this.data.length);
            this.data = iArr;
        }
        int[] iArr2 = this.data;
        int i2 = this.size;
        this.size = i2 + 1;
        iArr2[i2] = i;
    }

    /**
     * Doubles the array until i more values fit but leaves size unchanged, so a caller writes into
     * the returned array and then advances size itself.
     */
    public final int[] ensureCapacity(int i) {
        while (this.size + i > this.data.length) {
            this.data = Arrays.copyOf(this.data, this.data.length * 2);
        }
        return this.data;
    }

    public IntArray(int i) {
        // A zero capacity becomes 1 because growth works by doubling, and 0 doubled stays 0.
        if (i == 0) {
            i = 1;
        }
        this.data = new int[i];
    }

    public final int[] toArray() {
        int[] iArr = new int[this.size];
        int[] iArr2 = this.data;
        int i = this.size;
        System.arraycopy(iArr2, 0, iArr, 0, i);
        return iArr;
    }
}
