/*
 * Pooled builder that packs stroke vertices into a native-order ByteBuffer, with an optional
 * 16-bit index list, and turns them into a VertexBuffer. obtain runs init, which derives the
 * coordinate mode and per-vertex stride from format bits and sizes the buffer; callers then append
 * vertices and triangles, may mark sections, and finish with build, which marks a last section,
 * makes the VertexBuffer and resets, while release resets and returns the sink to POOL.
 * vertexCount, sectionEnds and the buffer position must stay in step, since section reads and
 * duplication address bytes as stride times vertex index.
 */
package render.stroke;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.util.y_2;

import app.render.VertexBuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Provides an interface for writing vertex data to a ByteBuffer.
 */
public final class StrokeSink {

  public static final VertexBuilderPool POOL;

  /**
   * 1 writes short coordinates, 2 float coordinates; init picks it from format bits 2 and 1, with
   * bit 2 taking precedence.
   */
  public int mode = 0;
  /**
   * Positive values shift coordinates right, negative ones shift left; init resets it to 0.
   */
  public int shift;
  public boolean shortW;
  public boolean twoDimensional;
  public float scale;
  public int normalOffset;
  public int normalComponents = 1;
  public int texOffset;
  public int texCoordCount0 = 1;
  public int texCoordCount1 = 1;
  public int texCoordCount2 = 1;
  public int stride;
  public String name = "unused";
  public int format;
  public boolean indexed;
  public boolean dynamic;

  public final byte[] tempBytes = new byte[8];
  public byte[] scratchBytes;

  public ByteBuffer buffer;
  public int vertexCount = 0;
  public y_2 indexBuffer;
  public int indexCount = 0;

  public float alphaScale = 1;

  /**
   * Ascending vertex counts recorded by markSection; section i spans from entry i-1, or 0 for the
   * first, up to entry i.
   */
  public final ArrayList<Integer> sectionEnds = new ArrayList<Integer>();

  static {
    com.google.android.libraries.navigation.internal.aai.d.a(
        "com/google/android/libraries/geo/mapcore/internal/vector/gl/k");
    POOL = new VertexBuilderPool();
  }

  public static StrokeSink obtain(String name,
      int vertexCapacity,
      int format,
      boolean indexed,
      boolean dynamic) {
    synchronized (POOL) {
      StrokeSink sink = (StrokeSink) POOL.b();
      sink.init(name, vertexCapacity, format, indexed, dynamic);
      return sink;
    }
  }

  public final VertexBuffer build(int format) {
    markSection();
    byte[] bytes = az.a(buffer).array();
    short[] indices = indexed ? az.a(indexBuffer).a() : null;

    final VertexBuffer vb = new VertexBuffer(name,
        new VertexBuffer.ByteVertexData(bytes, vertexCount, stride),
        this.format, format, indices, indexCount);
    // reset nulls buffer, so the next ensureCapacity allocates a new one.
    reset();
    return vb;
  }

  public final void reset() {
    if (indexBuffer != null) {
      indexBuffer.b = 0;
    }
    indexCount = 0;
    vertexCount = 0;
    sectionEnds.clear();
    buffer = null;
  }

  /**
   * Indices are cast to short, so a vertex index above 32767 wraps negative; indexBuffer is
   * created only by an init with indexed true.
   */
  public final void addTriangle(int i1, int i2, int i3) {
    y_2 indices = az.a(indexBuffer);
    indices.a((short) i1);
    indices.a((short) i2);
    indices.a((short) i3);
    indexCount += 3;
  }

  public final void addPointVertex(float x, float y, float z, int cr, int cg) {
    az.a(buffer)
        .putFloat(x)
        .putFloat(y)
        .putFloat(z)
        .putFloat(cr)
        .putFloat(cg);
    ++vertexCount;
  }

  public final void addVertex(z_2 p, float r, float g) {
    ByteBuffer dst = az.a(buffer);
    if (mode == 1) {  // Short coordinates
      dst.putShort(encodeShort(p.u0));
      dst.putShort(encodeShort(p.v0));
      if (!twoDimensional) {
        // With shortW the w value is shifted like u and v; otherwise it is cut to 16 bits
        // unshifted, and the zero short after it pads the vertex to 8 bytes.
        dst.putShort(shortW ? encodeShort(p.w0) : (short) p.w0);
        dst.putShort((short) 0);
      }
    } else {  // Float coordinates
      // For example shift 2 turns u0 = 400 into 100.0, and shift -1 turns it into 800.0.
      dst.putFloat((float) (shift <= 0 ? p.u0 << -shift : p.u0 >> shift));
      dst.putFloat((float) (shift <= 0 ? p.v0 << -shift : p.v0 >> shift));
      if (!twoDimensional) {
        dst.putFloat((float) p.w0);
      }
    }
    dst.putFloat(r);
    dst.putFloat(g);
    ++vertexCount;
  }

  public final short encodeShort(int i) {
    return (short) (shift > 0 ? i >> shift : i << -shift);
  }

  public final void duplicateLastVertex() {
    ByteBuffer dst = az.a(buffer);
    // Needs at least one vertex written: it steps back one stride, reads that vertex and writes it
    // again, leaving the position one stride further on.
    dst.position(dst.position() - stride);
    dst.get(scratchBytes);
    dst.put(scratchBytes);
    ++vertexCount;
  }

  /**
   * Unlike addVertex this does not advance vertexCount and applies no shift to floats; floats are
   * multiplied by scale, while shorts go through encodeShort.
   */
  public final void writeVertex(ByteBuffer dst, float x, float y, float z) {
    if (mode == 1) {  // Short coordinates
      dst.putShort(encodeShort((int) x));
      dst.putShort(encodeShort((int) y));
      if (!twoDimensional) {
        dst.putShort(encodeShort((int) z));
        dst.putShort((short) 0);
      }
    } else {  // Float coordinates
      dst.putFloat(x * scale);
      dst.putFloat(y * scale);
      if (!twoDimensional) {
        dst.putFloat(z * scale);
      }
    }
  }

  public final void addRawBytes(byte[] bytes) {
    az.a(buffer).put(bytes);
    // A byte count that is not a multiple of stride adds only whole vertices to vertexCount.
    vertexCount += bytes.length / stride;
    markSection();
  }

  public final byte[] getSectionBytes(int index) {
    // For example sectionEnds [4, 10] with stride 24 gives index 1 as vertices 4 to 9: 144 bytes
    // read from byte 96.
    final int start = (index == 0) ? 0 : sectionEnds.get(index - 1);
    final int end = sectionEnds.get(index);
    final byte[] bytes = new byte[stride * (end - start)];

    ByteBuffer dst = az.a(buffer);
    int priorPosition = dst.position();
    dst.position(stride * start);
    dst.get(bytes);
    dst.position(priorPosition);

    return bytes;
  }

  public final void markSection() {
    sectionEnds.add(vertexCount);
  }

  public final void init(String name, int vertexCapacity, int format, boolean indexed,
      boolean dynamic) {
    this.name = name;
    this.format = format;
    this.indexed = indexed;
    this.dynamic = dynamic;

    mode = (format & 2) != 0 ? 1 : (format & 1) != 0 ? 2 : 0;
    shift = 0;
    alphaScale = 1.0f;
    scale = 1.0f / (1 << 0);

    boolean hasTexture0 = (format & 16) != 0;
    boolean hasColor = (format & 8) != 0;
    boolean hasNormals = (format & 32) != 0;
    // Each count is only changed when one of its two format bits is set.
    if ((format & 0x880) != 0) {
      if ((format & 128) != 0) {
        normalComponents = 2;
      }
    } else {
      normalComponents = 1;
    }
    if ((format & 4352) != 0) {
      if ((format & 256) != 0) {
        texCoordCount0 = 2;
      }
    } else {
      texCoordCount0 = 1;
    }
    if ((format & 8704) != 0) {
      if ((format & 512) != 0) {
        texCoordCount1 = 2;
      }
    } else {
      texCoordCount1 = 1;
    }
    if ((format & 17408) != 0) {
      if ((format & 1024) != 0) {
        texCoordCount2 = 2;
      }
    } else {
      texCoordCount2 = 1;
    }
    shortW = (format & 32768) != 0;
    twoDimensional = (format & 64) != 0;

    if (mode == 1) {  // Short coordinates
      // For example format 2|8: short 3D coordinates give 8 bytes and color adds 16, so stride,
      // normalOffset and texOffset are all 24.
      stride = (twoDimensional ? 2 : 4) * 2;
    } else if (mode == 2) {  // Float coordinates
      stride = (twoDimensional ? 2 : 3) * 4;
    }

    if (hasColor) {
      stride += 4 * 4;
    } else if (hasNormals) {
      stride += 4;
    }

    if (hasTexture0) {
      stride += 2 * 4;
    }

    normalOffset = stride;
    if (normalComponents == 2) {
      stride += 4;
    }

    if (texCoordCount0 == 2) {
      stride += 4;
    }

    texOffset = stride;
    if (texCoordCount1 == 2) {
      stride += 4;
    }

    if (texCoordCount2 == 2) {
      stride += 4;
    }

    scratchBytes = new byte[stride];

    // vertexCapacity only sizes a new index buffer; an existing one is reused as is.
    if (indexed && indexBuffer == null) {
      indexBuffer = new y_2(vertexCapacity / 2);
    }
    ensureCapacity(vertexCapacity);
  }

  public final void ensureCapacity(int vertexCount) {
    if (buffer == null) {
      buffer = ByteBuffer.allocate(vertexCount * stride)
          .order(ByteOrder.nativeOrder());
    } else if (vertexCount * stride > buffer.capacity()) {
      ByteBuffer data = az.a(buffer);
      ByteBuffer newData = ByteBuffer.allocate(vertexCount * stride)
          .order(ByteOrder.nativeOrder());
      // Flip and copy the written part of the old buffer into the larger one.
      if (data.position() != 0) {
        data.flip();
        newData.put(data);
      }
      // newData keeps the end of the copied bytes as its position, so appends continue after them.
      buffer = newData;
    }
  }

  public final void release() {
    // reset runs before the sink goes back to POOL, so a pooled sink holds no buffer.
    reset();
    synchronized (POOL) {
      POOL.a(this);
    }
  }
}
