/*
 * Memory accessor backed by sun.misc.Unsafe that adds double, float, boolean and byte access on
 * top of the base class. Doubles and floats are stored as their raw long and int bit patterns, and
 * booleans as the byte 1 or 0. Byte writes and boolean reads pick the big- or little-endian helper
 * according to UnsafeAccess.bigEndian.
 */
package app.auth.crypto;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessorBase {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe, 0);
    }

    @Override // app.auth.crypto.MemoryAccessorBase
    public final double getDouble(Object obj, long offset) {
        // Round-trips with putDouble: putDouble with 1.0 stores the long 0x3FF0000000000000, and
        // getDouble turns it back into 1.0.
        return Double.longBitsToDouble(getLong(obj, offset));
    }

    @Override // app.auth.crypto.MemoryAccessorBase
    public final float getFloat(Object obj, long offset) {
        return Float.intBitsToFloat(getInt(obj, offset));
    }

    @Override // app.auth.crypto.MemoryAccessorBase
    public final void putDouble(Object obj, long offset, double d) {
        putLong(obj, offset, Double.doubleToLongBits(d));
    }

    @Override // app.auth.crypto.MemoryAccessorBase
    public final void putFloat(Object obj, long offset, float f) {
        putInt(obj, offset, Float.floatToIntBits(f));
    }

    @Override // app.auth.crypto.MemoryAccessorBase
    public final void putBoolean(Object obj, long offset, boolean z) {
        if (UnsafeAccess.bigEndian) {
            // true is written as byte 1 and false as 0, through the same endian-specific path that
            // putByte uses.
            UnsafeAccess.putByteBigEndian(obj, offset, z ? (byte) 1 : (byte) 0);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, offset, z ? (byte) 1 : (byte) 0);
        }
    }

    @Override // app.auth.crypto.MemoryAccessorBase
    public final boolean getBoolean(Object obj, long offset) {
        return UnsafeAccess.bigEndian ? UnsafeAccess.getBooleanBigEndian(obj, offset) : UnsafeAccess.getBooleanLittleEndian(obj, offset);
    }

    @Override // app.auth.crypto.MemoryAccessorBase
    public final void putByte(Object obj, long offset, byte b) {
        if (UnsafeAccess.bigEndian) {
            UnsafeAccess.putByteBigEndian(obj, offset, b);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, offset, b);
        }
    }
}
