/*
 * Render node for strip geometry with wide interleaved vertices. setState keeps the vertex and
 * index buffers and a StripState that holds the program and uniform locations. draw calls
 * updateStates only when the previous node was not an e, so a run of e nodes shares one setup. It
 * then binds the texture of each item whose slot is valid, sets the texel-size uniform and issues
 * a triangle draw. updateStates describes a 132-byte vertex that uses fourteen attributes.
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
import render.StripState;
import render.TextureSource;
import render.Viewport;

import java.util.ArrayList;
import java.util.List;

public final class e extends a_2 implements RenderNode {
  public static final Bounds E = new Bounds(0L, 0L, 0L, 1L);

  public final DrawLayer z;
  public final ArrayList<DrawItem> A = new ArrayList<>();

  public StripState D = null;
  public BufferSlot B;
  public BufferSlot C;

  public e(DrawLayer layer) {
    super(layer.getPass(), E);
    this.z = layer;
    B = BufferSlot.NONE;
    C = BufferSlot.NONE;
  }

  @Override
  public void draw(RenderState prev, RenderState state, Viewport viewport) {
    // D stays null until setState stores a StripState, so setState has to run before the first
    // draw.
    final StripState s = az.a(this.D);
    bz gl = az.a(super.e_3);

    // Shared GL state is only set up when switching from another renderer type.
    if (!(prev instanceof e)) {
      // Later e nodes in the same run reuse the program, buffers and attribute layout set here by
      // the first one.
      updateStates(viewport);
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
      // The texel size is 1/width by 1/height; for example, a 16x8 texture gives 0.0625 and 0.125.
      GLES20.glUniform2f(s.texelSizeLocation, 1.0f / width, 1.0f / height);
      gl.C(GLES20.GL_TRIANGLES, item.first, item.count);
    }
  }

  private void updateStates(Viewport viewport) {
    final StripState s = az.a(D);
    bz gl = az.a(super.e_3);

    gl.h(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

    gl.p(false, 0, 0, 0);
    gl.L(GLES20.GL_ALWAYS);
    gl.M(0);

    gl.x(s.program);
    GLES20.glUniform1i(s.samplerLocation, 0);
    GLES20.glUniform2f(s.scaleLocation, viewport.getWidth(), viewport.getHeight());

    gl.z(B);
    gl.l(C);
    gl.I(0);
    // Each 132-byte vertex starts with a 2-float value at offset 0 and a 1-float value at offset
    // 8, so the groups begin at offset 12.
    GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 132, 0);
    gl.I(1);
    GLES20.glVertexAttribPointer(1, 1, GLES20.GL_FLOAT, false, 132, 8);
    // Six groups of a 4-float and a 1-float attribute, 20 bytes per group.
    int nextAttr = 2;
    // Group i uses attributes 2+2i and 3+2i at offsets 12+20i and 28+20i; for i=5 these are 112
    // and 128, so the last float ends exactly at the 132-byte stride.
    for (int i = 0; i < 6; i++) {
      gl.I(nextAttr);
      GLES20.glVertexAttribPointer(nextAttr, 4, GLES20.GL_FLOAT, false, 132, 12 + i * 20);
      nextAttr++;
      gl.I(nextAttr);
      GLES20.glVertexAttribPointer(nextAttr, 1, GLES20.GL_FLOAT, false, 132, 28 + i * 20);
      nextAttr++;
    }

    final int maxVertexAttribs = c_2.b().f;
    // After the loop nextAttr is 14, the first index past the fourteen attributes this layout
    // uses.
    for (int i = nextAttr; i < maxVertexAttribs; i++) {
      gl.G(i);
    }
  }

  @Override
  public void setState(BufferSlot vertexBuffer, BufferSlot indexBuffer, ShaderState state) {
    // Passing any other ShaderState type fails here with a ClassCastException.
    final StripState s = (StripState) state;
    B = vertexBuffer;
    C = indexBuffer;
    this.D = s;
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
