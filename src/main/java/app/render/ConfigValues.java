/*
 * Plain mutable holder for red, green and blue bit counts.
 */
package app.render;

public final class ConfigValues {
    public int blueBits;
    public int greenBits;
    public int redBits;
}
