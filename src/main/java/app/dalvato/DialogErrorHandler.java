/*
 * Final subclass of ErrorResolver that adds no fields or methods.
 */
package app.dalvato;

public final class DialogErrorHandler extends ErrorResolver {
}
