/*
 * A shader material that draws textured geometry with a tint colour. Uniforms supplies the GLSL
 * pair: the vertex shader transforms positions by c and texture coordinates by the 3x3 matrix d,
 * and the fragment shader multiplies the varying colour by a sample of h, with i as the lookup
 * bias. draw calls the base draw, then sets these uniforms and supplies the colour as a constant
 * for vertex attribute 2. The colour starts as opaque white, and setColor and a(float) overwrite
 * it.
 */
package app.render;

import android.opengl.GLES20;

import com.google.android.libraries.geo.mapcore.renderer.bz;
import com.google.android.libraries.geo.mapcore.renderer.ec_2;
import com.google.android.libraries.navigation.internal.aae.az;

import java.util.Objects;

public final class TintedProgram extends ShaderMaterial implements com.google.android.libraries.navigation.internal.tr.a_2 {
    /**
     * RGBA tint that draw sends as vertex attribute 2.
     */
    public final float[] color = new float[4];
    /**
     * Sent to uniform i, the bias of the texture lookup; 0 leaves mip-level selection unchanged.
     */
    public float textureBias = 0.0f;

    public static final class Uniforms extends ShaderProgram {
        public int alphaLocation;
        public final String[] attributeNames;
        public final GlCache programCache = new GlCache();
        public int sourceTexture;
        public int sourceTextureLocation;

        {
            // Index 1 holds a placeholder name; the other three come from the shared
            // attribute-name table.
            String[] names = new String[4];
            app.shader.AttributeNames attributes = this.programCache.attributes;
            names[0] = (String) attributes.attribute0;
            names[1] = "unused";
            names[2] = (String) attributes.attribute2;
            names[3] = (String) attributes.attribute3;
            this.attributeNames = names;
        }

        @Override
        public final String[] getAttributeNames() {
            return this.attributeNames;
        }

        @Override
        public final void bindLocations(bz renderer, int program) {
            GlCache glCache = this.programCache;
            Objects.requireNonNull(glCache.shaders);
            // The names c, d, h and i match the shader sources below; sourceTexture receives the
            // location of matrix d, and sourceTextureLocation that of sampler h.
            this.mvpLocation = renderer.a(program, "c");
            this.sourceTexture = renderer.a(program, "d");
            this.sourceTextureLocation = renderer.a(program, "h");
            this.alphaLocation = renderer.a(program, "i");
        }

        @Override
        public final String vertexShader() {
            Objects.requireNonNull(this.programCache);
            // Texture coordinates g are extended to (g,1) before multiplying by d, so the matrix
            // can offset them as well as scale them.
            return "precision highp float;varying vec4 a;varying vec2 b;uniform mat4 c;uniform mat3 d;attribute vec4 e;attribute vec4 f;attribute vec2 g;void main(){gl_Position=c*e;b=(d*vec3(g,1)).xy;a=f;}";
        }

        @Override
        public final String fragmentShader() {
            Objects.requireNonNull(this.programCache);
            return "precision mediump float;varying vec4 a;varying vec2 b;uniform sampler2D h;uniform float i;void main(){gl_FragColor=a*texture2D(h,b,i);}";
        }
    }

    public TintedProgram() {
        this(Uniforms.class);
    }

    public final void setColor(float red, float green, float blue, float alpha) {
        if (isActive()) {
            ec_2 update = ec_2.UPDATE;
            ec_2 invalid = ec_2.INVALID;
        }
        // The colour is stored whether or not the material is active, and draw reads it.
        float[] color = this.color;
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
    }

    @Override
    public final void draw(bz renderer, LoginBindingBase loginBindingBase, FrameState frameState, float[] matrix1, float[] matrix2, float[] matrix3) {
        super.draw(renderer, loginBindingBase, frameState, matrix1, matrix2, matrix3);
        Uniforms uniforms = az.a((Uniforms) this.program);
        // Sampler h reads texture unit 0.
        GLES20.glUniform1i(uniforms.sourceTextureLocation, 0);
        GLES20.glUniform1f(uniforms.alphaLocation, this.textureBias);
        LayerTexture texture = loginBindingBase.getTexture(0);
        // With no texture in slot 0, matrix d keeps the value last set on this program, since GL
        // uniforms hold their values between draws.
        if (texture != null) {
            int location = uniforms.sourceTexture;
            float[] matrix = texture.transform.matrix;
            Objects.requireNonNull(renderer);
            GLES20.glUniformMatrix3fv(location, 1, false, matrix, 0);
        }
        float[] color = this.color;
        Objects.requireNonNull(renderer);
        // Sets the constant value of attribute 2, which GL uses only while that attribute's array
        // is disabled.
        GLES20.glVertexAttrib4fv(2, color, 0);
    }

    public TintedProgram(Class<? extends ShaderProgram> cls) {
        super(Uniforms.class);
        // Starts as opaque white.
        float[] initialColor = {1.0f, 1.0f, 1.0f, 1.0f};
        System.arraycopy(initialColor, 0, this.color, 0, 4);
    }

    @Override
    public final void a(float alpha) {
        if (isActive()) {
            ec_2 update = ec_2.UPDATE;
            ec_2 invalid = ec_2.INVALID;
        }
        float[] color = this.color;
        color[0] = 1.0f;
        color[1] = 1.0f;
        color[2] = 1.0f;
        color[3] = alpha;
    }
}
