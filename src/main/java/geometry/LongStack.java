/*
 * Pairs a 16-slot long array with the count of slots in use.
 */
package geometry;

public final class LongStack {
    public long[] values = new long[16];
    public int size = 0;
}
