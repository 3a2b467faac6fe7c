/*
 * A LoginBindingBase that draws with two buffer slots and a program, and lists its tiles.
 */
package app.render;

import java.util.List;

public interface RenderBatch<T extends ShaderProgram> extends LoginBindingBase {
    void draw(BufferSlot bufferSlot, BufferSlot otherSlot, T program);

    List<Tile> getTiles();
}
