/*
 * Drawing-pass contract: begin, draw layers, optionally with a container, then end and flush.
 */
package app.render;

import com.google.android.libraries.navigation.internal.styledline.bj_2;

public interface RenderController {
    void begin();

    void drawLayer(LoginBindingBase loginBindingBase);

    void drawLayerWith(LoginBindingBase loginBindingBase, bj_2<?> container);

    void end();

    void flush();
}
