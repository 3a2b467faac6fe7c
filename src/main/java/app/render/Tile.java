package app.render;

/**
 * A grid position plus the manager it belongs to. atlas stays null until it is assigned.
 */
public final class Tile {
    public int column;
    public AtlasManager atlas = null;
    public int row;
}
