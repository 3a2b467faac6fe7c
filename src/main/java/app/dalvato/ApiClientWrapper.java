/*
 * Declares a subclass that adds no members to its library base class.
 */
package app.dalvato;

public class ApiClientWrapper extends com.google.android.gms.common.api.c_2 {
}
