/*
 * Draws one vertex buffer with an overlay program and up to eight texture units through a shared
 * GL state object. attach hands that state to the batch, the texture units and the overlay, and
 * detach releases them; draw does nothing until the state, batch and overlay are all set. Each
 * draw binds the textures, applies the overlay with the model matrix and a cached MVP matrix, and
 * sets viewport, depth, stencil and line width. It then reconfigures vertex attributes only when a
 * different buffer pair is bound, and issues an indexed or array draw. Render target changes are
 * staged under a lock and take effect at commitRenderTarget.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.google.android.libraries.navigation.internal.aae.az;

import app.render.BufferSlot;
import render.FrameKey;
import app.render.FrameState;
import render.LoginBindingBase;
import app.render.Marker;
import render.OwnerSizedSource;
import render.Overlay;
import render.RenderTarget;
import render.SegmentSource;
import app.render.Settleable;
import app.render.SizedSource;
import render.TextureUnit;
import app.render.VertexBuffer;
import render.Vector3;
import result.PendingResult;

/**
 * A vertex renderer object
 *
 */
public class VertexRenderer implements LoginBindingBase {
  /**
   * One shared origin instance returned by getOrigin for every renderer.
   */
  private static final Vector3 ZERO = new Vector3(0, 0, 0);
  private final SizedSource callback = new OwnerSizedSource(this);
  private final Object lock = new Object();
  /**
   * Set by attach and cleared by detach; while null, draw returns without drawing.
   */
  public RouteInfo2 glState;

  /**
   * currentState is what getRenderTarget reports and nextState is the one staged by
   * setRenderTarget; both are read and written only under lock.
   */
  private RenderTarget currentState;
  private RenderTarget nextState;
  private VertexBuffer batch;
  private boolean enabled = true;
  public Overlay overlay = null;
  /**
   * Eight slots, matching the eight entries draw binds from RouteInfo2.TEXTURE_UNITS; an empty
   * slot binds BufferSlot.NONE.
   */
  private final TextureUnit[] textureUnits = new TextureUnit[8];
  public Marker listener = null;
  public final com.google.android.libraries.navigation.internal.ts.d modelMatrix =
      new com.google.android.libraries.navigation.internal.ts.d();
  /**
   * Set by setModelMatrix and cleared by computeMvpMatrix once mvpMatrix is rebuilt.
   */
  public boolean matrixDirty = true;
  public final com.google.android.libraries.navigation.internal.ts.d mvpMatrix =
      new com.google.android.libraries.navigation.internal.ts.d();
  /**
   * Frame key of the last MVP computation, compared by reference in computeMvpMatrix.
   */
  public FrameKey frameId;
  public boolean attached = false;
  private int viewportX = 0;
  private int viewportY = 0;
  /**
   * Depth and stencil settings passed to glState in every draw; the stencil values stay -1 until a
   * setStencil method runs.
   */
  public int depthFunc = GLES20.GL_ALWAYS;
  private boolean depthTest = false;
  private int stencilFunc = -1;
  private int stencilRef = -1;
  private int stencilMask = -1;
  /**
   * Sent to GL in draw only when it differs from glState.lineWidth, which avoids repeated
   * glLineWidth calls.
   */
  public float lineWidth = 1.0f;

  private final RenderPass context;

  /**
   * Both targets start equal, so commitRenderTarget changes nothing until setRenderTarget stages
   * another one.
   */
  public VertexRenderer(RenderPass context, RenderTarget state) {
    this.context = context;
    nextState = state;
    currentState = state;
  }

  @Override
  public TextureUnit getTextureUnit(int i) {
    // i must be 0 to 7, or the array access throws.
    return textureUnits[i];
  }

  /**
   * Enables the stencil test with GL_ALWAYS; ref and mask are stored and only reach GL in draw.
   */
  public final void setStencilAlways(int ref, int mask) {
    depthTest = true;
    stencilFunc = GLES20.GL_ALWAYS;
    stencilRef = ref;
    stencilMask = mask;
  }

  @Override
  public final void commitRenderTarget() {
    synchronized (lock) {
      // A null or equal staged target leaves currentState unchanged, so staging null never clears
      // it.
      if (nextState != null && !nextState.equals(currentState)) {
        currentState = nextState;
      }
    }
  }

  @Override
  public final boolean isReady() {
    // A unit is ready when it has no source, when its loader reports settled, or, with no loader,
    // when it has no pending result or that result has a value. Empty slots count as ready, so
    // all-empty slots return true.
    for (TextureUnit unit : textureUnits) {
      if (unit != null) {
        SegmentSource texture = unit.source;
        boolean ready = true;
        if (texture != null) {
          Settleable loader = texture.loader;
          if (loader != null) {
            ready = loader.isSettled();
          } else {
            PendingResult pending = texture.pending;
            ready = pending == null || pending.value != null;
          }
        }
        if (!ready) return false;
      }
    }
    return true;
  }

  @Override
  public final RenderTarget getRenderTarget() {
    synchronized (lock) {
      return currentState;
    }
  }

  @Override
  public void draw(LoginBindingBase previous, LoginBindingBase next, FrameState frameState) {
    // Each field is read once into a local, so the whole draw uses the same three objects.
    RouteInfo2 glState = this.glState;
    VertexBuffer batch = this.batch;
    Overlay overlay = this.overlay;
    if (glState == null || batch == null || overlay == null) {
      return;
    }

    // All eight units are rebound every draw, so a slot emptied since the last draw binds
    // BufferSlot.NONE.
    for (int i = 0; i < 8; i++) {
      TextureUnit unit = getTextureUnit(i);
      glState.bindTexture(RouteInfo2.TEXTURE_UNITS[i],
          unit != null ? unit.handle : BufferSlot.NONE);
    }
    glState.useProgram(overlay.getProgram());
    // The overlay gets the raw model matrix, the frame's view-projection and the cached MVP from
    // computeMvpMatrix.
    overlay.apply(glState, this, frameState, modelMatrix.a, frameState.getViewProjection(),
        computeMvpMatrix(frameState));
    glState.viewportOffset(viewportX, viewportY);
    glState.depthFunc(depthFunc);
    glState.depthMask(1);
    glState.stencil(depthTest, stencilFunc, stencilRef, stencilMask);
    glState.polygonOffset(0.0f, 0.0f);
    float lineWidth = this.lineWidth;
    az.b(glState.current);
    // The GL call is skipped when the tracked width already matches.
    if (glState.lineWidth != lineWidth) {
      GLES20.glLineWidth(lineWidth);
      glState.lineWidth = lineWidth;
    }
    RouteInfo2 state = az.a(batch.boundBuffer);
    // Vertex attributes are only set up again when another buffer pair is bound.
    if (batch.vboHandle.isValid()
        && (state.boundVbo != batch.vboHandle || state.boundIbo != batch.ibo)) {

      state.bindVertexBuffer(batch.vboHandle);
      if (batch.ibo.isValid()) {
        state.bindIndexBuffer(batch.ibo);
      }

      // Attribute 0 is always enabled and attribute 1 always disabled; attribute 2 serves both the
      // normal and the texcoord layouts.
      state.enableAttribute(0);
      state.disableAttribute(1);

      if (batch.hasNormal || batch.hasTexCoord) state.enableAttribute(2);
      else state.disableAttribute(2);
      if (batch.hasBoneWeight) state.enableAttribute(3);
      else state.disableAttribute(3);
      // Attribute 0 takes floats when hasColor is set, otherwise shorts when hasPosition is set,
      // with 2 components if hasExtra and 3 if not; stride is dataSizeBytes and offset 0.
      if (batch.hasColor) {
        GLES20.glVertexAttribPointer(
            0,
            batch.hasExtra ? 2 : 3,
            GLES20.GL_FLOAT,
            false,
            batch.dataSizeBytes,
            0);
      } else if (batch.hasPosition) {
        GLES20.glVertexAttribPointer(
            0,
            batch.hasExtra ? 2 : 3,
            GLES20.GL_SHORT,
            false,
            batch.dataSizeBytes,
            0);
      }
      if (batch.hasNormal) {
        GLES20.glVertexAttribPointer(
            2,
            4,
            GLES20.GL_FLOAT,
            false,
            batch.dataSizeBytes,
            batch.offsetNormal);
      }
      // With both hasNormal and hasTexCoord set, this call comes last, so attribute 2 ends up as
      // four normalized unsigned bytes at offsetNormal.
      if (batch.hasTexCoord) {
        GLES20.glVertexAttribPointer(
            2,
            4,
            GLES20.GL_UNSIGNED_BYTE,
            true,
            batch.dataSizeBytes,
            batch.offsetNormal);
      }
      if (batch.hasBoneWeight) {
        GLES20.glVertexAttribPointer(
            3,
            2,
            GLES20.GL_FLOAT,
            true,
            batch.dataSizeBytes,
            batch.offsetColor);
      }
      // Attribute 4 is on when either bit of 0x880 is set: 0x80 selects four unsigned bytes at
      // offsetTex0, otherwise 0x800 alone gives one float; for example flags 0x800 take the float
      // branch.
      if ((batch.flags & 0x880) != 0) {
        if ((batch.flags & 0x80) != 0) {
          state.enableAttribute(4);
          GLES20.glVertexAttribPointer(
              4,
              4,
              GLES20.GL_UNSIGNED_BYTE,
              false,
              batch.dataSizeBytes,
              batch.offsetTex0);
        } else {
          state.enableAttribute(4);
          GLES20.glVertexAttribPointer(
              4,
              1,
              GLES20.GL_FLOAT,
              false,
              batch.dataSizeBytes,
              batch.offsetTex0);
        }
      } else {
        state.disableAttribute(4);
      }
      // Same pattern for attribute 5: bit 0x100 selects four bytes and 0x1000 alone one float, at
      // offsetTex1.
      if ((batch.flags & 0x1100) != 0) {
        if ((batch.flags & 0x100) != 0) {
          state.enableAttribute(5);
          GLES20.glVertexAttribPointer(
              5,
              4,
              GLES20.GL_UNSIGNED_BYTE,
              false,
              batch.dataSizeBytes,
              batch.offsetTex1);
        } else {
          state.enableAttribute(5);
          GLES20.glVertexAttribPointer(
              5,
              1,
              GLES20.GL_FLOAT,
              false,
              batch.dataSizeBytes,
              batch.offsetTex1);
        }
      } else {
        state.disableAttribute(5);
      }
      // Attribute 6: bit 0x200 selects four bytes and 0x2000 alone one float, at offsetTex2.
      if ((batch.flags & 0x2200) != 0) {
        if ((batch.flags & 0x200) != 0) {
          state.enableAttribute(6);
          GLES20.glVertexAttribPointer(
              6,
              4,
              GLES20.GL_UNSIGNED_BYTE,
              false,
              batch.dataSizeBytes,
              batch.offsetTex2);
        } else {
          state.enableAttribute(6);
          GLES20.glVertexAttribPointer(
              6,
              1,
              GLES20.GL_FLOAT,
              false,
              batch.dataSizeBytes,
              batch.offsetTex2);
        }
      } else {
        state.disableAttribute(6);
      }
      // Attribute 7: bit 0x400 selects four bytes and 0x4000 alone one float, at offsetTex3.
      if ((batch.flags & 0x4400) != 0) {
        if ((batch.flags & 0x400) != 0) {
          state.enableAttribute(7);
          GLES20.glVertexAttribPointer(
              7,
              4,
              GLES20.GL_UNSIGNED_BYTE,
              false,
              batch.dataSizeBytes,
              batch.offsetTex3);
        } else {
          state.enableAttribute(7);
          GLES20.glVertexAttribPointer(
              7,
              1,
              GLES20.GL_FLOAT,
              false,
              batch.dataSizeBytes,
              batch.offsetTex3);
        }
      } else {
        state.disableAttribute(7);
      }
    }
    // The state is fetched again here because the draw must run whether or not the attribute setup
    // above was skipped.
    state = az.a(batch.boundBuffer);
    // A valid index buffer means an indexed draw of indexCount starting at offset 0; otherwise
    // vertexCount vertices are drawn as arrays.
    if (batch.ibo.isValid()) {
      state.drawElements(batch.vertexSize, batch.indexCount, 0);
    } else {
      state.drawArrays(batch.vertexSize, batch.vertexCount);
    }
  }

  @Override
  public final void setEnabled(boolean visible) {
    if (attached) {
      RendererFlags update = RendererFlags.UPDATE;
      RendererFlags invalid = RendererFlags.INVALID;
    }
    // draw never checks this flag; it only feeds isDrawable.
    enabled = visible;
  }

  @Override
  public final void attach(RouteInfo2 state) {
    // A second attach is ignored and the first state is kept.
    if (attached) {
      return;
    }
    glState = state;
    VertexBuffer batch = this.batch;
    if (batch != null) {
      batch.bind(state);
    }
    for (TextureUnit unit : textureUnits) {
      if (unit != null) {
        unit.attach(state);
      }
    }
    Overlay overlay = this.overlay;
    if (overlay != null) {
      overlay.attach(state);
    }
    // Set only after the batch, textures and overlay have all been attached.
    attached = true;
  }

  @Override
  public void detach(boolean disableContext) {
    if (!attached) {
      return;
    }
    VertexBuffer batch = this.batch;
    if (batch != null) {
      // disableContext is passed on to the batch and textures; overlay.detach takes no argument.
      batch.unbind(disableContext);
    }
    for (TextureUnit unit : textureUnits) {
      if (unit != null) {
        unit.detach(disableContext);
      }
    }
    Overlay overlay = this.overlay;
    if (overlay != null) {
      overlay.detach();
    }
    // Clearing glState makes draw return early until the next attach.
    glState = null;
    attached = false;
  }

  /**
   * Offsets are applied in draw through glState.viewportOffset.
   */
  public final void setViewportOffset(int x, int y) {
    viewportX = x;
    viewportY = y;
  }

  public final void setRenderTarget(RenderTarget state) {
    synchronized (lock) {
      // Staged only: getRenderTarget keeps returning the old target until commitRenderTarget.
      nextState = state;
    }
  }

  public final void setOverlay(Overlay overlay) {
    boolean attached = this.attached;
    if (this.attached) {
      RendererFlags update = RendererFlags.UPDATE;
      RendererFlags invalid = RendererFlags.INVALID;
    }
    // While attached, the old overlay is detached before the new one is attached; when detached,
    // attach connects the current overlay later.
    Overlay oldLayer = this.overlay;
    this.overlay = overlay;
    if (attached) {
      if (oldLayer != null) {
        oldLayer.detach();
      }
      if (overlay != null) {
        RouteInfo2 glState = az.a(this.glState);
        overlay.attach(glState);
      }
    }
  }

  /**
   * For GL_EQUAL the id becomes the stencil reference and factor the stencil mask.
   */
  public final void setStencilEqual(int mask, int id, int factor) {
    depthTest = true;
    stencilFunc = GLES20.GL_EQUAL;
    stencilRef = id;
    stencilMask = factor;
  }

  public void setTextureUnit(int slot, TextureUnit binding) {
    boolean attached = this.attached;
    if (this.attached) {
      RendererFlags update = RendererFlags.UPDATE;
      RendererFlags invalid = RendererFlags.INVALID;
    }
    // While attached, the replaced unit is detached with false and the new one attached to
    // glState; when detached, attach connects it later.
    TextureUnit oldBinding = textureUnits[slot];
    textureUnits[slot] = binding;
    if (attached) {
      if (oldBinding != null) {
        oldBinding.detach(false);
      }
      if (binding != null) {
        binding.attach(az.a(glState));
      }
    }
  }

  public void setModelMatrix(com.google.android.libraries.navigation.internal.ts.d matrix) {
    if (attached) {
      RendererFlags update = RendererFlags.UPDATE;
      RendererFlags invalid = RendererFlags.INVALID;
    }
    modelMatrix.a(matrix);
    // Forces computeMvpMatrix to rebuild even within the same frame.
    matrixDirty = true;
  }

  public final void setBatch(VertexBuffer vboBatch) {
    boolean attached = this.attached;
    if (this.attached) {
      RendererFlags update = RendererFlags.UPDATE;
      RendererFlags invalid = RendererFlags.INVALID;
    }
    // Binding changes happen before the field is replaced; the old batch is unbound with false.
    VertexBuffer oldBatch = batch;
    if (attached) {
      RouteInfo2 glState = az.a(this.glState);
      if (oldBatch != null) {
        oldBatch.unbind(false);
      }
      if (vboBatch != null) {
        vboBatch.bind(glState);
      }
    }
    batch = vboBatch;
  }

  @Override
  public void onTick(long time) {}

  public float[] computeMvpMatrix(FrameState frameState) {
    // Rebuilds MVP as view-projection times model when the model changed or the frame key differs;
    // a second call in the same frame with no setModelMatrix returns the cached array. The
    // returned array is the live mvpMatrix storage.
    if (matrixDirty || frameState.getFrameKey() != frameId) {
      Matrix.multiplyMM(
          mvpMatrix.a, 0, frameState.getViewProjection(), 0, modelMatrix.a, 0);
      mvpMatrix.b = false;
      matrixDirty = false;
      frameId = frameState.getFrameKey();
    }
    return mvpMatrix.a;
  }

  @Override
  public int getPriority() {
    // Every renderer of this type reports the same priority, 0.
    return 0;
  }

  @Override
  public SizedSource getCallback() {
    return callback;
  }

  @Override
  public final Marker getListener() {
    return listener;
  }

  @Override
  public final boolean isAttached() {
    return attached;
  }

  @Override
  public boolean isDrawable() {
    // Requires a batch and the enabled flag; the overlay and GL state are not checked here.
    return batch != null && enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public Vector3 getOrigin() {
    return ZERO;
  }

  /**
   * Static form of getContext, returning the same context.
   */
  public static RenderPass contextOf(VertexRenderer object) {
    return object.context;
  }

  @Override
  public final RenderPass getContext() {
    return context;
  }
}
