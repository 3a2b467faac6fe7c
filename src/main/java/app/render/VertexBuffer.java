/*
 * Holds vertex data and an optional short index array and hands them to a bz object. The
 * constructors turn a flag mask into per-attribute byte offsets, and reject flags whose layout
 * size differs from the stride carried by the VertexData. bind and unbind keep a reference count:
 * the first bind uploads vertices through VertexData.upload and indices through the target, and
 * the last unbind passes both slots to target.D unless told not to. setStoreData must be called
 * before the first upload, and equality follows the two buffer slots.
 */
package app.render;

import com.google.android.libraries.geo.mapcore.renderer.bz;
import com.google.android.libraries.navigation.internal.aae.az;

import java.util.Arrays;

import text.MessageBuilder;

public final class VertexBuffer {

    static {
        com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/geo/mapcore/renderer/fe");
    }

    public final int vertexCount;
    public final int indexCount;
    /**
     * Example: 100 vertices with a 16-byte stride and indexSizeBits 300 give 1600 + 600 = 2200
     * bytes. indexCount holds that same indexSizeBits argument.
     */
    public final int byteSize;
    public final String name;
    public final int flags;
    public final int vertexSize;
    public int refCount;
    public VertexData data;                 // nulled after upload when storeDataOnBind is set
    public BufferSlot vboHandle;
    public short[] indexData;               // nulled after upload when storeDataOnBind is set
    public BufferSlot ibo;
    public bz boundBuffer;                  // the buffer target this is bound to
    /**
     * Set on the first upload and not cleared by unbind. With storeDataOnBind the arrays are
     * already gone, so a later first bind skips the upload.
     */
    public boolean bound;
    public final boolean hasPosition;
    public final boolean hasColor;
    public final boolean hasNormal;
    public final boolean hasTexCoord;
    public final boolean hasExtra;
    public final boolean hasBoneWeight;
    public boolean storeDataOnBind;         // when true, the CPU-side data is dropped after the first upload
    public final int dataSizeBytes;         // bytes per vertex
    public final int offsetNormal;
    public final int offsetColor;
    public final int offsetTex0;
    public final int offsetTex1;
    public final int offsetTex2;
    public final int offsetTex3;

    // Returns the per-vertex byte size implied by the format flags.
    public static int vertexStride(int flags) {
        boolean has3D = (flags & 0x40) != 0;
        int size = 0;
        if ((flags & 0x01) != 0) {
            size += has3D ? 8 : 12;
        } else if ((flags & 0x02) != 0) {
            size += has3D ? 4 : 8;
        }
        if ((flags & 0x08) != 0) size += 16;
        if ((flags & 0x20) != 0) size += 4;
        if ((flags & 0x10) != 0) size += 8;
        if ((flags & 0x880) != 0) size += 4;
        if ((flags & 0x1100) != 0) size += 4;
        if ((flags & 0x2200) != 0) size += 4;
        if ((flags & 0x4400) != 0) size += 4;
        return size;
    }

    // Constructor for float[] data — derives the vertex count and stride from the flags, then delegates.
    public VertexBuffer(String name, float[] data, int flags) {
        // The vertex count is the array's byte size divided by the stride: 24 floats with flags
        // 0x01 give 96 / 12 = 8 vertices. Flags with none of the counted bits give a stride of 0
        // and an ArithmeticException.
        this(name, new FloatVertexData(data, (data.length * Float.BYTES) / vertexStride(flags), vertexStride(flags)),
                flags, 5, null, 0);
    }

    // Constructor for int[] data — creates IntVertexData wrapper then delegates.
    public VertexBuffer(String name, int[] data, int count, int flags, int vertexSize, int stride) {
        this(name, new IntVertexData(data, count, stride), flags, vertexSize, null, 0);
    }

    // Full constructor. Derives attribute offsets from the flags and checks them against the vertex stride.
    public VertexBuffer(String name, VertexData vertexData, int flags, int vertexSize, short[] indexData, int indexSizeBits) {

        refCount = 0;
        storeDataOnBind = false;
        bound = false;

        this.name = name;
        data = vertexData;
        vertexCount = vertexData.count;
        this.flags = flags;
        this.vertexSize = vertexSize;
        // The stride comes from the VertexData, and the offsets below must add up to it.
        dataSizeBytes = vertexData.stride;
        vboHandle = BufferSlot.NONE;
        this.indexData = indexData;
        indexCount = indexSizeBits;
        ibo = BufferSlot.NONE;
        byteSize = (vertexCount * dataSizeBytes) + (indexSizeBits * Short.BYTES);

        hasPosition = (flags & 0x02) != 0;
        hasColor = (flags & 0x01) != 0;
        hasNormal = (flags & 0x08) != 0;
        hasTexCoord = (flags & 0x20) != 0;
        hasBoneWeight = (flags & 0x10) != 0;
        hasExtra = (flags & 0x40) != 0;

        // Compute byte offsets for each attribute within the interleaved vertex layout.
        int offset = 0;
        // Offsets follow the order used by vertexStride, each present attribute placed after the
        // previous one and absent ones set to -1. offsetNormal serves either 0x08 (16 bytes) or
        // 0x20 (4 bytes), and offsetColor serves 0x10.
        if (hasColor) {
            offset += (hasExtra ? 2 : 3) * Float.BYTES;
        } else if (hasPosition) {
            offset += (hasExtra ? 2 : 4) * Short.BYTES;
        }

        if (hasNormal) {
            offsetNormal = offset;
            offset += 4 * Float.BYTES;
        } else if (hasTexCoord) {
            offsetNormal = offset;
            offset += Float.BYTES;
        } else {
            offsetNormal = -1;
        }

        if (hasBoneWeight) {
            offsetColor = offset;
            offset += 2 * Float.BYTES;
        } else {
            offsetColor = -1;
        }

        if ((flags & 0x880) != 0) {
            offsetTex0 = offset;
            offset += Float.BYTES;
        } else {
            offsetTex0 = -1;
        }
        if ((flags & 0x1100) != 0) {
            offsetTex1 = offset;
            offset += Float.BYTES;
        } else {
            offsetTex1 = -1;
        }
        if ((flags & 0x2200) != 0) {
            offsetTex2 = offset;
            offset += Float.BYTES;
        } else {
            offsetTex2 = -1;
        }
        if ((flags & 0x4400) != 0) {
            offsetTex3 = offset;
            offset += Float.BYTES;
        } else {
            offsetTex3 = -1;
        }

        // Example: flags 0x01 | 0x08 | 0x10 give offsetNormal 12, offsetColor 28 and a total of
        // 36, so the VertexData stride must be 36 or this throws.
        if (offset != dataSizeBytes) {
            throw new IllegalArgumentException("Mismatched vertex format and vertex size bytes");
        }
    }

    // Increments the reference count; on the first reference uploads vertex and index data.
    public final void bind(bz buffer) {
        // The arrays are read before any change. Only the call that raises refCount to 1 does any
        // work; later binds only count.
        VertexData fl = this.data;
        short[] iData = this.indexData;
        int refCount = ++this.refCount;
        if (refCount == 1) {
            this.boundBuffer = buffer;
            // A later first bind uploads again only while storeDataOnBind is false, since only
            // then are the arrays still held.
            if (!this.bound || !this.storeDataOnBind) {
                this.bound = true;

                if (fl != null) {
                    this.vboHandle = fl.upload(buffer, this.name);
                }
                if (iData != null) {
                    // The index slot is obtained from the target under the buffer's name, and the
                    // whole short array is sent.
                    BufferSlot name = buffer.c(this.name);
                    this.ibo = name;
                    int arraySize = iData.length;

                    buffer.l(name);
                    buffer.t(iData, arraySize, 35044);
                }
                // Drops the CPU copies after upload; vertexCount, indexCount and byteSize keep
                // their values.
                if (this.storeDataOnBind) {
                    this.data = null;
                    this.indexData = null;
                }
            }
        }
    }

    // Decrements the reference count. On zero: deletes the GPU buffers unless isInvalidating is set,
    // resets vboHandle/ibo to NONE, and sets boundBuffer to null.
    public final void unbind(boolean isInvalidating) {
        // Each unbind must follow a bind, keeping refCount positive before the decrement.
        az.b(this.refCount > 0);
        int i = this.refCount - 1;
        this.refCount = i;
        if (i == 0) {
            bz target = az.a(this.boundBuffer);
            if (!isInvalidating && this.vboHandle.isValid()) {
                target.D(this.vboHandle);
            }
            if (!isInvalidating && this.ibo.isValid()) {
                target.D(this.ibo);
            }
            this.ibo = BufferSlot.NONE;
            this.vboHandle = BufferSlot.NONE;
            this.boundBuffer = null;
        }
    }

    public final void setStoreData(boolean storeData) {
        // Only allowed before the first upload has set bound.
        az.b(!this.bound);
        this.storeDataOnBind = storeData;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof VertexBuffer)) {
            return false;
        }
        VertexBuffer o = (VertexBuffer) other;
        // Compares slots by identity, so two buffers that are not bound both hold BufferSlot.NONE
        // and are equal. hashCode uses the same two slots to stay consistent.
        return this.vboHandle == o.vboHandle && this.ibo == o.ibo;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.vboHandle, this.ibo});
    }

    public abstract static class VertexData {
        public final int count;
        public final int length;
        public final int stride;

        public VertexData(int length, int dataSizeBytes, int count, int vertexSize) {
            // length counts array elements and dataSizeBytes is bytes per element; vertexSize must
            // be a multiple of both dataSizeBytes and 4. Example: 24 floats, count 8 and
            // vertexSize 12 give capacity 96 against a need of 96, so length becomes 96 / 4 = 24;
            // count 9 would need 108 and throw.
            az.a(vertexSize % dataSizeBytes == 0, "Misaligned data; vertices are %s bytes but data is %s-byte aligned", vertexSize, dataSizeBytes);
            az.a(vertexSize % 4 == 0, "Vertex size must be a multiple of integer size; got %s", vertexSize);
            int i = length * dataSizeBytes;
            int i2 = count * vertexSize;
            if (i < i2) {
                String s = MessageBuilder.build("Byte capacity ", i, ", count ", count, ", size in bytes ").append(vertexSize).toString();
                throw new IllegalArgumentException(s);
            }
            this.count = count;
            this.stride = vertexSize;
            // length is the number of elements to upload, which is smaller than the array when the
            // array has spare room.
            this.length = i2 / dataSizeBytes;
        }

        public abstract BufferSlot upload(bz target, String str);
    }

    // Float vertex data — wraps a float array with count and stride.
    public static final class FloatVertexData extends VertexData {
        public final float[] values;

        public FloatVertexData(float[] fArr, int i, int i2) {
            super(fArr.length, 4, i, i2);
            this.values = fArr;
        }

        @Override
        public final BufferSlot upload(bz target, String str) {
            // Gets a slot from target.A under the name and passes it to target.z, sends the first
            // length floats, then passes BufferSlot.NONE to target.z. The slot becomes vboHandle.
            BufferSlot slot = target.A(str);
            target.z(slot);
            float[] fArr = this.values;
            int i = this.length;

            target.q(fArr, i);
            target.z(BufferSlot.NONE);
            return slot;
        }
    }

    // Int vertex data — wraps an int array with count and stride.
    public static final class IntVertexData extends VertexData {
        public final int[] values;

        public IntVertexData(int[] iArr, int i, int i2) {
            super(iArr.length, 4, i, i2);
            this.values = iArr;
        }

        @Override
        public final BufferSlot upload(bz target, String str) {
            // Same sequence as FloatVertexData, sending ints.
            BufferSlot slot = target.A(str);
            target.z(slot);
            int[] iArr = this.values;
            int i = this.length;

            target.s(iArr, i);
            target.z(BufferSlot.NONE);
            return slot;
        }
    }

    // Byte vertex data — wraps a byte array with count and stride, uploaded as GL_ARRAY_BUFFER.
    public static final class ByteVertexData extends VertexData {
        public final byte[] values;

        public ByteVertexData(byte[] bArr, int i, int i2) {
            super(bArr.length, 1, i, i2);
            this.values = bArr;
        }

        @Override
        public final BufferSlot upload(bz target, String str) {
            BufferSlot slot = target.A(str);
            target.z(slot);
            byte[] bArr = this.values;
            int i = this.length;

            // Elements are one byte each here, so length is a byte count passed both to target.f
            // and to target.j.
            target.j(34962 /*GL_ARRAY_BUFFER*/, i, target.f(bArr, i), 35044);
            target.z(BufferSlot.NONE);
            return slot;
        }
    }
}
