/*
 * Holds a buffer id with an enabled flag and previous and next links; the shared NONE instance has
 * id zero.
 */
package app.render;

public final class BufferSlot {
  public final int id;
  public boolean enabled;
  public BufferSlot next;
  public BufferSlot prev;
  public final static BufferSlot NONE = new BufferSlot(0);
  public BufferSlot(int id) {
    this.id = id;
    this.next = null;
    this.prev = null;
    this.enabled = false;
  }

  /**
   * NONE, with id zero, is never valid.
   */
  public final boolean isValid() {
    return this.id != 0 && this.enabled;
  }
}
