/*
 * Declares a callback taking a field and a route action, with NoopFieldVisitor ignoring every
 * call.
 */
package app.visitor

import model.Field
import route.RouteAction

interface FieldVisitor {
    fun visitField(field: Field, descriptor: RouteAction)

    object NoopFieldVisitor : FieldVisitor {
        override fun visitField(field: Field, descriptor: RouteAction) {
        }
    }
}
