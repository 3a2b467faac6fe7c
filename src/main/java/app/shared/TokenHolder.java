/*
 * Mutable holder whose single public token field stays null until something assigns it.
 */
package app.shared;

public final class TokenHolder {
    public String token;
}
