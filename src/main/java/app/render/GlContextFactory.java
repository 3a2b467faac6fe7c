/*
 * Contract for a GL drawing context: bind, resize, swap buffers, unbind, plus a validity check and
 * an id.
 */
package app.render;

public interface GlContextFactory {
    int getId();

    EglProvider getEglProvider();

    void bind();

    boolean isValid();

    void setSize(int width, int height);

    void swapBuffers();

    void unbind();
}
