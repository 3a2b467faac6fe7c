package app.render;

// Reads and writes int slots in a flat array that holds ELEMENT_COUNT slots per entry.
// Slot numbers start at 1; slot 0 is rejected.
public final class StrideArrays {
    public static final int ELEMENT_COUNT = new int[]{1, 2, 3, 4, 5}.length;

    /**
     * A slot of 0 throws NullPointerException through throw null.
     */
    public static int readElement(int SZ, int[] arr, int offset) {
        if (SZ == 0) {
            throw null;
        }
        return arr[SZ - 1 + offset * ELEMENT_COUNT];
    }

    public static void writeElement(int SZ, int[] arr, int offset, int val) {
        if (SZ == 0) {
            throw null;
        }
        arr[SZ - 1 + offset * ELEMENT_COUNT] = val;
    }
}
