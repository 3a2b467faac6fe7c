/*
 * Render node that draws textured triangles for one layer. setState stores the vertex and index
 * buffers and the program and uniform locations taken from a SubscriptionMapper. draw sets up that
 * shared state only when the previous node was not a d, so a run of d nodes reuses it, and then
 * issues one triangle draw per item. Items with no texture source, or whose slot is null or
 * invalid, are skipped.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import android.opengl.GLES20;

import com.google.android.libraries.navigation.internal.aae.az;

import render.Bounds;
import app.render.BufferSlot;
import render.DrawItem;
import render.DrawLayer;
import render.RenderNode;
import render.RenderState;
import render.ShaderState;
import render.SubscriptionMapper;
import render.TextureSource;
import render.Viewport;

import java.util.ArrayList;
import java.util.List;

public final class d extends a_2 implements RenderNode {
  public static final Bounds H = new Bounds(0L, 0L, 0L, 0L);

  public final DrawLayer z;
  public final ArrayList<DrawItem> A = new ArrayList<>();

  public BufferSlot B;
  public BufferSlot C;

  public int D;
  public int E;
  public int F;
  public int G;

  /**
   * The buffers start as NONE and the program and locations start at 0, so setState must run
   * before draw for the bound state to be meaningful.
   */
  public d(DrawLayer layer) {
    super(layer.getPass(), H);
    this.z = layer;
    B = BufferSlot.NONE;
    C = BufferSlot.NONE;
  }

  @Override
  public void draw(RenderState prev, RenderState state, Viewport viewport) {
    bz gl = az.a(super.e_3);
    // Shared GL state is only set up when switching from another renderer type.
    if (!(prev instanceof d)) {
      gl.h(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

      gl.p(false, 0, 0, 0);
      gl.L(GLES20.GL_ALWAYS);
      gl.M(0);

      // The sampler uniform is bound to texture unit 0, and the scale uniform is set to the
      // viewport size in pixels.
      gl.x(D);
      GLES20.glUniform1i(E, 0);
      GLES20.glUniform2f(G, viewport.getWidth(), viewport.getHeight());

      gl.z(B);
      gl.l(C);
      gl.I(0);
      // Interleaved vertices are 20 bytes each: a 3-float position at offset 0, followed by a
      // 2-float coordinate at offset 12.
      GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 20, 0);

      gl.I(1);
      GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 20, 12);

      // Every attribute index from 2 up to the count in c_2.b().f gets the same call, leaving only
      // indices 0 and 1 set up for this layout.
      final int maxVertexAttribs = c_2.b().f;
      for (int i = 2; i < maxVertexAttribs; i++) {
        gl.G(i);
      }
    }

    for (int i = 0; i < A.size(); i++) {
      DrawItem item = A.get(i);

      final TextureSource source = item.source;
      if (source == null) {
        continue;
      }

      final BufferSlot slot = source.getSlot();
      final int width = item.source.getWidth();
      final int height = item.source.getHeight();
      if (slot == null || !slot.isValid()) {
        continue;
      }
      gl.k(bz.b_2.TEXTURE0, slot);
      // Texel size is the reciprocal of the texture size; for example, a 256x128 texture gives
      // 1/256 and 1/128.
      GLES20.glUniform2f(F, 1.0f / width, 1.0f / height);
      gl.C(GLES20.GL_TRIANGLES, item.first, item.count);
    }
  }

  @Override
  public void setState(BufferSlot vertexBuffer, BufferSlot indexBuffer, ShaderState state) {
    // Passing any other ShaderState type fails here with a ClassCastException.
    final SubscriptionMapper mapper = (SubscriptionMapper) state;
    B = vertexBuffer;
    C = indexBuffer;
    D = mapper.program;
    E = mapper.samplerLocation;
    F = mapper.texelSizeLocation;
    G = mapper.scaleLocation;
  }

  @Override
  public DrawLayer getLayer() {
    return z;
  }

  @Override
  public boolean isDrawable() {
    return true;
  }

  @Override
  public List<DrawItem> getItems() {
    return A;
  }

  @Override
  public boolean hasItems() {
    return !A.isEmpty();
  }
}
