/*
 * Collects unrelated helpers in one class and its companion. Most instance overrides of the three
 * interfaces forward to static helpers on a_3, some passing this object along, and two more
 * methods read the system clocks. The companion holds stateless utilities: integer geometry on z_2
 * points, with u0 read as x and v0 as y (orientation, segment tests, intersection, headings),
 * angle arithmetic, colour blending through the sRGB curve pair, a reflective walk that feeds
 * annotation arguments to a visitor with the help of toClassId, a blocking JSON POST that reports
 * to a callback, and Dp and padding combinators. Nothing here keeps state between calls.
 */
package app.util

import android.content.Context
import android.os.SystemClock
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentScope.SlideDirection
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import app.map.BoundsBuilder
import com.veltavik.core.entity.Address
import com.veltavik.kit.compose.padding.SumPaddingValues
import com.veltavik.kit.compose.padding.UnionPaddingValues
import com.google.android.gms.internal.firebase_auth_api.zzrm
import com.google.android.libraries.geo.mapcore.api.model.z_2
import com.eltavo.route_optimiser.R
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.sign
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.a_2.a_3
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import org.json.JSONException

/**
 * The Kotlin-metadata type-system readers that shared AppUtils.kt with the activity-component
 * factory (now in AppUtils.kt). They name obfuscated kotlin-reflect internals and nothing calls them;
 * the themed context that the notifications use is in AppUtilsTypeSystem.kt.
 */
class AppUtilsTypeReaders : og.g_2,
    kotlin.reflect.jvm.internal.impl.types.checker.a_2,
    ua.c_2 {

    /**
     * J and V both first turn the type into a um.k through a, then apply a check to it: w for J, o
     * for V.
     */
    override fun J(type: um.h_2): Boolean {
        return w(a(type))
    }

    override fun V(type: um.h_2): Boolean {
        return o(a(type))
    }

    /**
     * A plain type test on the argument; no helper is consulted.
     */
    override fun Y(type: um.b_2): Boolean = type is em.a_2

    /**
     * c is tried first, and i only when c returns null.
     */
    override fun Z(type: um.g_2): um.k {
        // Whichever of c or i supplies the value, it then passes through a, like the inputs of J
        // and V.
        return a(c(type) ?: i(type))
    }

    override fun y(type: um.g_2): Boolean = type is vl.e

    /**
     * Does nothing; both arguments are ignored.
     */
    override fun A(simpleType: um.h_2, typeConstructor: um.k) {}

    /**
     * From here on most overrides forward their arguments to one static helper on a_3 and return
     * its result unchanged; those whose helper also takes this hand it this object as well.
     */
    override fun B(type: um.c_2): um.h_2 = a_3.i0(type)

    override fun C(c1: um.g_2): Boolean = a_3.X(c1)

    override fun D(c: um.k): Boolean = a_3.W(c)

    override fun E(c: um.i_2, index: Int): um.j_2 = a_3.m(this, c, index)

    override fun F(c: um.a_2): um.j_2 = a_3.l0(c)

    override fun G(c1: um.g_2): Boolean = a_3.M(this, c1)

    override fun H(a: um.h_2, b: um.h_2): Boolean = a_3.G(a, b)

    override fun I(c: um.k): Int = a_3.j0(c)

    /**
     * Wall-clock time, which can jump when the device clock is changed.
     */
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Milliseconds since boot, including deep sleep; it never goes backwards, so it suits
     * measuring intervals.
     */
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    override fun K(c: um.h_2): um.i_2 = a_3.c(c)

    override fun L(c: um.k): Collection<*> = a_3.o0(c)

    override fun M(c: um.g_2): Int = a_3.b(c)

    override fun N(c: um.l_2, type: um.k): Boolean = a_3.F(c, type)

    override fun O(c: um.g_2): um.g_2 = a_3.t0(this, c)

    override fun P(c1: um.g_2): Boolean = a_3.O(this, c1)

    override fun Q(c: um.g_2): um.j_2 = a_3.i(c)

    override fun R(c: um.h_2, i: Int): um.j_2 = a_3.o(this, c, i)

    /**
     * A new, empty map is returned on every call, so no two callers share one.
     */
    override fun S(): Any = ConcurrentHashMap<Any, Any>()

    override fun T(c: um.k): Boolean = a_3.N(c)

    override fun U(c: um.h_2): Boolean = a_3.c0(c)

    override fun W(c1: um.g_2): um.h_2 = a_3.s0(this, c1)

    override fun X(c: um.j_2): um.g_2 = a_3.x(c)

    /**
     * J, V and Z all go through this override for their conversion to um.k.
     */
    override fun a(c: um.h_2): um.k = a_3.q0(c)

    override fun a0(c: um.g_2): Boolean = a_3.P(c)

    override fun b(c: um.e): um.h_2 = a_3.e0(c)

    override fun b0(c: um.k, i: Int): um.l_2 = a_3.r(c, i)

    /**
     * Z calls this first and falls back to i when it returns null.
     */
    override fun c(c: um.g_2): um.h_2 = a_3.h(c)

    override fun c0(c: um.h_2): rm.g0_2.a_2 = a_3.n0(this, c)

    override fun d(c: um.e): um.h_2 = a_3.r0(c)

    override fun d0(c: um.b_2): CaptureStatus = a_3.k(c)

    /**
     * The same a_3.u0 helper that lowerBoundIfFlexible calls with true.
     */
    override fun e(c: um.h_2, z: Boolean): um.h_2 = a_3.u0(c, z)

    override fun e0(c: um.k): Boolean = a_3.I(c)

    override fun f(c: um.h_2): um.b_2 = a_3.d(this, c)

    override fun f0(c: List<*>): um.g_2 = a_3.H(c)

    override fun g(c: um.g_2): Boolean = a_3.V(this, c)

    override fun g0(c: um.o_2): um.l_2 = a_3.y(c)

    override fun h(c: um.h_2): Boolean = a_3.b0(c)

    override fun h0(c: um.k): Boolean = a_3.L(c)

    override fun i(c: um.g_2): um.h_2 = a_3.f0(this, c)

    override fun i0(c: um.e): um.d = a_3.f(c)

    override fun j(c: um.b_2): Boolean = a_3.Z(c)

    override fun j0(c: um.h_2): Collection<*> = a_3.k0(this, c)

    override fun k(c: um.l_2): TypeVariance = a_3.C(c)

    override fun k0(c: um.i_2): Int = a_3.m0(this, c)

    override fun l(c: um.h_2): um.c_2 = a_3.e(c)

    override fun l0(c: um.b_2): um.g_2 = a_3.g0(c)

    override fun m(c: um.g_2): um.g_2 = a_3.h0(c)

    override fun m0(c1: um.k, c2: um.k): Boolean = a_3.a(c1, c2)

    override fun n(c1: um.g_2): Boolean = a_3.J(this, c1)

    override fun n0(c: um.j_2): TypeVariance = a_3.B(c)

    override fun o(c: um.k): Boolean = a_3.K(c)

    override fun p(c: um.g_2, i: Int): um.j_2 = a_3.n(c, i)

    override fun q(c: um.h_2): Boolean = a_3.U(c)

    override fun r(c: um.b_2): um.a_2 = a_3.p0(c)

    override fun s(c: um.h_2): um.h_2 = a_3.j(c)

    override fun t(c: um.k): Boolean = a_3.S(c)

    override fun u(c: um.g_2): um.e = a_3.g(c)

    override fun v(c1: um.g_2): Boolean = a_3.E(this, c1)

    override fun w(c: um.k): Boolean = a_3.R(c)

    override fun x(a: um.h_2, b: um.h_2): um.g_2 = a_3.l(this, a, b)

    override fun z(c: um.j_2): Boolean = a_3.a0(c)

    // Makes the type nullable when it is a simple type; other types are returned unchanged.
    fun lowerBoundIfFlexible(type: um.g_2): um.g_2 =
        a_3.h(type)?.let { a_3.u0(it, true) } ?: type

    companion object {
        /**
         * instance and typeSystemInstance are two separate objects; the class has no fields, so
         * either serves, but they are not identical by ===.
         */
        @JvmField
        val instance = AppUtilsTypeReaders()

        @JvmField
        val typeSystemInstance = AppUtilsTypeReaders()


        // Edge-crossing test used for point-in-polygon checks.
        @JvmStatic
        fun isPointLeftOfSegment(
            p1: z_2,
            p2: z_2,
            point: z_2
        ): Boolean {
            // A crossing counts only when the segment passes strictly above the point inside the
            // half-open x span, so a point lying on the segment itself returns false.
            val x1 = p1.u0
            val y1 = p1.v0
            val x2 = p2.u0
            val y2 = p2.v0
            val px = point.u0
            val py = point.v0

            // The ray goes upward from the point, so a segment lying wholly at or below the
            // point's y can never be crossed.
            if (y1 <= py && y2 <= py) return false
            // A point at or to the right of both ends lies outside the half-open span.
            if (px >= x1 && px >= x2) return false
            // Together with the previous check this keeps px in a half-open x range of the
            // segment, so a vertex shared by two edges is counted once and vertical segments (x1
            // == x2) always return false.
            if (px < x1 && px < x2) return false
            // Here x2 > x1 strictly. The cross products compare the segment's height at px with
            // py, and the inequality flips when x2 < x1 because the implied division is by a
            // negative width. Long products keep large Int coordinates from overflowing.
            if (x2 >= x1) {
                // For segment (0,0)-(4,4) and point (3,1), 3*4 = 12 > 1*4 = 4, so the segment
                // passes above the point and true is returned; the point (2,2) on the segment
                // gives 8 > 8, which is false.
                return (px - x1).toLong() * (y2 - y1) > (py - y1).toLong() * (x2 - x1)
            } else {
                // For segment (4,4)-(0,0) and point (3,1), (3-4)*(0-4) = 4 < (1-4)*(0-4) = 12, so
                // the reversed segment gives true as well.
                return (px - x1).toLong() * (y2 - y1) < (py - y1).toLong() * (x2 - x1)
            }
        }

        @JvmStatic
        fun segmentsIntersect(
            a1: z_2, a2: z_2,
            b1: z_2, b2: z_2
        ): Boolean {
            // dx1 and dy1 run along a, dx2 and dy2 along b, and dx3 and dy3 from a1 to b1; they
            // are Int values, widened to Long only in the products.
            val dx1 = a2.u0 - a1.u0
            val dy1 = a2.v0 - a1.v0
            val dx2 = b2.u0 - b1.u0
            val dy2 = b2.v0 - b1.v0
            val dx3 = b1.u0 - a1.u0
            val dy3 = b1.v0 - a1.v0

            // den is the cross product of b's direction with a's direction; it is zero when the
            // segments are parallel or when either one is a single point.
            val den = dx2.toLong() * dy1 - dy2.toLong() * dx1
            if (den == 0L) {
                // Parallel segments: they only meet when collinear and overlapping.
                if (dx3 == 0 && dy3 == 0) return true
                // Non-zero means b1 is off the line through a, so the parallel segments cannot
                // meet. For a degenerate a (a single point) this product is always zero, which is
                // why the point checks come after it.
                if (dx3.toLong() * dy1 - dy3.toLong() * dx1 != 0L) return false
                // a is a single point here, so the two meet only if that point lies on b.
                if (dx1 == 0 && dy1 == 0) return isPointOnSegment(b1, b2, a1)
                // b is a single point here and must lie on a.
                if (dx2 == 0 && dy2 == 0) return isPointOnSegment(a1, a2, b1)
                // Collinear segments overlap exactly when some endpoint of one lies on the other;
                // for example (0,0)-(2,0) and (1,0)-(3,0) share (1,0).
                return isPointOnSegment(a1, a2, b1) || isPointOnSegment(a1, a2, b2) ||
                        isPointOnSegment(b1, b2, a1) || isPointOnSegment(b1, b2, a2)
            }
            // t is the position along b1-b2 and u the position along a1-a2. Both bounds are
            // inclusive, so segments that only touch at an endpoint count as intersecting.
            val t = (dx1.toLong() * dy3 - dy1.toLong() * dx3).toDouble() / den
            val u = (dx2.toLong() * dy3 - dx3.toLong() * dy2).toDouble() / den
            // For a (0,0)-(2,2) and b (0,2)-(2,0): den = 2*2 - (-2)*2 = 8, t = 4/8 = 0.5 and u =
            // 4/8 = 0.5, so they cross at their middles and true is returned.
            return (t >= 0.0 && t <= 1.0 && u >= 0.0 && u <= 1.0)
        }

        @JvmStatic
        fun isPointOnSegment(p1: z_2, p2: z_2, point: z_2): Boolean {
            // A bounding-box test comes first, then a Long cross product that must be zero for the
            // point to be collinear; for p1 (0,0), p2 (4,2) and point (2,1), 2*2 equals 4*1, so
            // the point is on the segment, while (2,2) gives 4 against 8.
            val minX = minOf(p1.u0, p2.u0)
            val maxX = maxOf(p1.u0, p2.u0)
            val minY = minOf(p1.v0, p2.v0)
            val maxY = maxOf(p1.v0, p2.v0)
            // Bounds are inclusive, so endpoints count as on the segment. A segment with p1 == p2
            // matches only that point.
            return point.u0 <= maxX && point.u0 >= minX && point.v0 <= maxY && point.v0 >= minY &&
                    (point.u0 - p1.u0).toLong() * (p2.v0 - p1.v0) == (p2.u0 - p1.u0).toLong() * (point.v0 - p1.v0)
        }

        // Converts a Java class into a class literal value, counting array dimensions.
        @JvmStatic
        fun Class<*>.toClassId(): fm.f_2 {
            // Strips array levels one at a time, so String[][] ends with currentClass String and
            // dimensions 2.
            var currentClass: Class<*> = this
            var dimensions = 0
            while (currentClass.isArray) {
                dimensions++
                currentClass = currentClass.componentType
            }
            if (currentClass.isPrimitive) {
                // void is handled before the JvmPrimitiveType lookup and gets a fixed built-ins
                // class id.
                if (currentClass == Void.TYPE) {
                    return fm.f_2(
                        am.b_2.l(kotlin.reflect.jvm.internal.impl.builtins.c_2.a_2.e_3.i()),
                        dimensions
                    )
                }
                // The lookup uses the Java primitive name, such as int or boolean.
                val primitiveType = JvmPrimitiveType.c(currentClass.name).i()
                // With at least one array level, a primitive component's class is taken from x0
                // and the remaining dimensions drop by one. For example, int[][] gives dimensions
                // 1.
                if (dimensions > 0) {
                    return fm.f_2(am.b_2.l(primitiveType.x0.value as am.c_2), dimensions - 1)
                }
                // A primitive outside any array takes its class from w0 instead and keeps
                // dimensions at 0.
                return fm.f_2(am.b_2.l(primitiveType.w0.value as am.c_2), dimensions)
            }
            // A reference class gets its Java class id by reflection, and the lookup through b()
            // may then replace it with a Kotlin id.
            val javaClassId = ReflectClassUtilKt.a(currentClass)
            val kotlinClassId = el.c_2.a.g(javaClassId.b())
            // When no Kotlin mapping exists for the Java class id, that id is used unchanged.
            return fm.f_2(kotlinClassId ?: javaClassId, dimensions)
        }

        @JvmStatic
        fun toTypeVariance(variance: Variance): TypeVariance {
            // This maps by declaration position, so reordering the Variance entries changes the
            // result.
            return when (variance.ordinal) {
                0 -> TypeVariance.INV
                1 -> TypeVariance.IN
                2 -> TypeVariance.OUT
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Blends two ARGB colors, interpolating the color channels in linear RGB space.
        @JvmStatic
        fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Identical colors return early, skipping the conversions.
            if (startColor == endColor) {
                return startColor
            }
            // Each channel is one byte of the ARGB Int scaled to 0..1: alpha from bits 24 to 31,
            // red from 16 to 23, green from 8 to 15 and blue from 0 to 7.
            val startA = ((startColor shr 24) and 0xff) / 255.0f
            val startR = srgbToLinear(((startColor shr 16) and 0xff) / 255.0f)
            val startG = srgbToLinear(((startColor shr 8) and 0xff) / 255.0f)
            // Alpha is blended without the sRGB curve; only the color channels are linearized.
            val startB = srgbToLinear((startColor and 0xff) / 255.0f)
            val endR = srgbToLinear(((endColor shr 16) and 0xff) / 255.0f)
            val endG = srgbToLinear(((endColor shr 8) and 0xff) / 255.0f)
            val endB = srgbToLinear((endColor and 0xff) / 255.0f)
            // Every channel, alpha included, goes through a_2.b with its end value, its start
            // value and fraction, with the start value passed again as the last argument.
            val alpha = androidx.appcompat.graphics.drawable.a_2.b(
                ((endColor shr 24) and 0xff) / 255.0f, startA, fraction, startA
            )
            val red = androidx.appcompat.graphics.drawable.a_2.b(endR, startR, fraction, startR)
            val green = androidx.appcompat.graphics.drawable.a_2.b(endG, startG, fraction, startG)
            val blue = androidx.appcompat.graphics.drawable.a_2.b(endB, startB, fraction, startB)
            // The combined colour channels are encoded back with linearToSrgb and scaled to 0..255
            // before rounding; alpha needs only the scaling.
            val redValue = linearToSrgb(red) * 255.0f
            val greenValue = linearToSrgb(green) * 255.0f
            val blueValue = linearToSrgb(blue) * 255.0f
            // Alpha lands in the top byte, and a value of 128 or more sets the sign bit, so an
            // opaque colour comes out as a negative Int.
            val alphaBits = Math.round(alpha * 255.0f) shl 24
            val upperBits = (Math.round(redValue) shl 16) or alphaBits or (Math.round(greenValue) shl 8)
            return Math.round(blueValue) or upperBits
        }

        /**
         * The when has no else branch, so b_2 and a_2 must cover every g9.c_2; b_2 yields its a
         * and a_2 yields null.
         */
        @JvmStatic
        fun g9.c_2.get(): Any? = when (this) {
            is g9.b_2 -> a
            is g9.a_2 -> null
        }

        /**
         * Slides the new content in from the edge opposite to [direction] while the
         * old content slides out towards [direction].
         */
        @JvmStatic
        fun slideFromEdgeContentTransform(
            scope: AnimatedContentScope<*>,
            direction: SlideDirection,
            spec: FiniteAnimationSpec<IntOffset> = spring(
                stiffness = Spring.StiffnessMedium,
                visibilityThreshold = IntOffset.VisibilityThreshold
            )
        ): ContentTransform {
            // Both slides share the same spec, and sizeTransform = null means the container size
            // does not animate.
            return ContentTransform(
                scope.slideIntoContainer(direction, spec),
                scope.slideOutOfContainer(direction, spec),
                sizeTransform = null
            )
        }

        @JvmStatic
        fun visitAnnotation(visitor: wl.g_2.c_2, annotation: Annotation) {
            // annotationClass.java gives the annotation interface rather than the runtime proxy
            // class, so the visitor sees the declared annotation type.
            val annotationType = annotation.annotationClass.java
            val argumentVisitor = visitor.b(ReflectClassUtilKt.a(annotationType), kl.a_2(annotation))
            // The arguments are visited only when the visitor returns a consumer for this
            // annotation.
            if (argumentVisitor != null) {
                visitAnnotationArguments(argumentVisitor, annotation, annotationType)
            }
        }

        @JvmStatic
        fun visitAnnotationArguments(
            visitor: wl.g_2.a_2,
            annotation: Annotation,
            annotationType: Class<*>
        ) {
            try {
                // Each declared method is one annotation element, and reflection returns them in
                // no fixed order, so a visitor cannot rely on declaration order.
                for (method in annotationType.declaredMethods) {
                    val value = try {
                        // Annotation element values are never null in Java. Elements whose
                        // accessor cannot be invoked are skipped.
                        method.invoke(annotation)!!
                    } catch (_: IllegalAccessException) {
                        continue
                    }

                    // Element names go through am.e.k before they reach the visitor, and so do the
                    // enum constant names below.
                    val name = am.e.k(method.name)
                    val valueClass = value.javaClass

                    when {
                        // Class values go through toClassId, so an array class such as
                        // int[]::class keeps its array levels in the id.
                        valueClass == Class::class.java ->
                            visitor.f(name, (value as Class<*>).toClassId())

                        // Values whose class is in kl.e.a go to c without conversion.
                        valueClass in kl.e.a ->
                            visitor.c(name, value)

                        // Any enum value takes this branch, including a constant with its own
                        // body.
                        Enum::class.java.isAssignableFrom(valueClass) -> {
                            // An enum constant with its own body is an anonymous subclass, for
                            // which isEnum is false; its enclosing class is the enum itself.
                            val enumClass = if (valueClass.isEnum) valueClass else valueClass.enclosingClass
                            visitor.e(name, ReflectClassUtilKt.a(enumClass), am.e.k((value as Enum<*>).name))
                        }

                        Annotation::class.java.isAssignableFrom(valueClass) -> {
                            // An annotation instance at runtime is a proxy whose single interface
                            // is the annotation type.
                            val annotationSuperinterface = valueClass.interfaces.single()
                            // A null from d skips the nested annotation; otherwise its elements
                            // are walked by this same function, which ends with that visitor's own
                            // a call.
                            visitor.d(name, ReflectClassUtilKt.a(annotationSuperinterface))
                                ?.let { visitAnnotationArguments(it, value as Annotation, annotationSuperinterface) }
                        }

                        valueClass.isArray -> {
                            // If the visitor declines the array, the whole element is skipped.
                            // Otherwise arrayConsumer.a() closes it after every entry is passed.
                            val arrayConsumer = visitor.b(name) ?: continue
                            // The declared component type, not each element's class, decides how
                            // every entry is passed.
                            val componentType = valueClass.componentType

                            if (componentType.isEnum) {
                                val elementType = ReflectClassUtilKt.a(componentType)
                                for (element in value as Array<*>) {
                                    arrayConsumer.c(elementType, am.e.k((element as Enum<*>).name))
                                }
                            } else if (componentType == Class::class.java) {
                                for (element in value as Array<*>) {
                                    arrayConsumer.b((element as Class<*>).toClassId())
                                }
                            } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                                for (element in value as Array<*>) {
                                    // d is called once per nested annotation, always with the
                                    // declared component type, and a null skips only that entry.
                                    arrayConsumer.d(ReflectClassUtilKt.a(componentType))
                                        ?.let { visitAnnotationArguments(it, element as Annotation, componentType) }
                                }
                            } else {
                                // Entries of any other component type go to e unconverted.
                                for (element in value as Array<*>) {
                                    arrayConsumer.e(element)
                                }
                            }

                            arrayConsumer.a()
                        }

                        else -> throw UnsupportedOperationException(
                            "Unsupported annotation argument value ($valueClass): $value"
                        )
                    }
                }

                // Called once after all elements have been visited.
                visitor.a()
            } catch (t: Throwable) {
                throw t
            }
        }

        @JvmStatic
        fun postJson(
            url: String,
            request: fb.na_2,
            callback: fb.eb_2,
            responseType: Type,
            configurer: fb.ra_2
        ) {
            try {
                // openConnection does not connect yet; the connection opens when outputStream is
                // first requested below.
                val connection = URL(url).openConnection() as HttpURLConnection
                // With doOutput set and no method set, HttpURLConnection sends the request as a
                // POST.
                connection.doOutput = true
                // The body is the String from request.r(), encoded with the platform default
                // charset, which is UTF-8 on Android.
                val bytes = request.r().toByteArray(Charset.defaultCharset())
                // length counts bytes, not characters, so a multi-byte character adds more than
                // one.
                val length = bytes.size
                // The byte count must be known and set before the connection opens. Writing to
                // outputStream opens it, so every property is set first.
                connection.setFixedLengthStreamingMode(length)
                connection.setRequestProperty("Content-Type", "application/json")
                // 60000 ms is 60 seconds and applies only to connecting.
                connection.connectTimeout = 60000
                // Runs after the defaults, so configurer may override the content type or the
                // timeout.
                configurer.a(connection)
                // The buffer is exactly the body size, and the single write below covers the whole
                // body.
                val stream = BufferedOutputStream(connection.outputStream, length)
                try {
                    stream.write(bytes, 0, length)
                } catch (e: Throwable) {
                    // After a failed write the stream is still closed; a close failure is handed
                    // to fb.i4_2.b together with the write error, and the write error is rethrown
                    // either way.
                    try {
                        stream.close()
                    } catch (closeError: Throwable) {
                        fb.i4_2.b(e, closeError)
                    }
                    throw e
                }
                stream.close()
                // Reading responseCode waits for the server's answer, and the read timeout is
                // whatever configurer set, none by default.
                val responseCode = connection.responseCode
                // Only 2xx responses are read from inputStream; all other codes are read from
                // errorStream.
                val input = if (responseCode >= 200 && responseCode < 300) {
                    connection.inputStream
                } else {
                    // A non-2xx answer without an error body reads as an empty stream, so body
                    // becomes "".
                    connection.errorStream ?: ByteArrayInputStream(ByteArray(0))
                }
                val builder = StringBuilder()
                // The response is decoded as UTF-8 whatever charset the server declares.
                val reader = BufferedReader(InputStreamReader(input, "UTF-8"))
                try {
                    while (true) {
                        // readLine drops line terminators, so a multi-line body is joined without
                        // separators.
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                } catch (e: Throwable) {
                    try {
                        reader.close()
                    } catch (closeError: Throwable) {
                        fb.i4_2.b(e, closeError)
                    }
                    throw e
                }
                reader.close()
                val body = builder.toString()
                if (responseCode < 200 || responseCode >= 300) {
                    // An error body goes through fb.ma_2.a with String::class.java, the resulting
                    // String goes to callback.b, and the success branch is never reached.
                    callback.b(fb.ma_2.a(body, String::class.java) as String)
                    return
                }
                // A 2xx body goes through fb.ma_2.a with responseType, and the result is cast to
                // fb.oa_2 and passed to callback.v; a failed cast reaches the caller, since no
                // catch below handles ClassCastException.
                callback.v(fb.ma_2.a(body, responseType) as fb.oa_2)
            } catch (e: SocketTimeoutException) {
                // SocketTimeoutException and UnknownHostException are subclasses of IOException,
                // so their catches must stay before the IOException one; connect and read timeouts
                // both report TIMEOUT.
                callback.b("TIMEOUT")
            } catch (e: UnknownHostException) {
                callback.b("<<Network Error>>")
            } catch (e: IOException) {
                // Any other IOException reports its message, which may be null.
                callback.b(e.message)
            } catch (e: JSONException) {
                // A JSONException raised anywhere in the call also reports only its message.
                callback.b(e.message)
            } catch (e: zzrm) {
                // zzrm failures are reported the same way; any other exception reaches the caller,
                // and then the callback is never called.
                callback.b(e.message)
            }
        }

        // Intersects segment p1-p2 with segment p3-p4 and writes the point into [out].
        @JvmStatic
        fun computeIntersection(
            p1: z_2, p2: z_2, p3: z_2, p4: z_2,
            out: z_2
        ): Boolean {
            // For p1 (0,0), p2 (4,0), p3 (2,-2) and p4 (2,2): dy12 = 0, dx21 = 4, den = 4*4 = 16
            // and t = (2*4)/16 = 0.5, so out becomes (2, 0).
            val dy12 = (p1.v0 - p2.v0).toLong()
            val dx21 = (p2.u0 - p1.u0).toLong()
            // The products involving dx21 and dy12 are done in Long. t is the position along
            // p3-p4, so out = p3 + t * (p4 - p3).
            val den = (p4.v0 - p3.v0) * dx21 + (p4.u0 - p3.u0) * dy12
            // For parallel lines, a collinear p3 gives t = 0 and a collinear p4 gives t = 1.
            // Otherwise NaN makes the call return false.
            val t = if (den == 0L) {
                if (orientation(p1, p2, p3) == 0) 0.0
                else if (orientation(p1, p2, p4) == 0) 1.0
                else Double.NaN
            } else {
                ((p1.v0 - p3.v0) * dx21 + (p1.u0 - p3.u0) * dy12).toDouble() / den
            }
            // Only t is range-checked; any point on the line through p1 and p2 is accepted. out is
            // written only when true is returned.
            if (t.isNaN() || t < 0.0 || t > 1.0) return false
            // toInt truncates toward zero. With p3.u0 = 0, p4.u0 = 3 and t = 0.5 the result is 1.
            out.u0 = ((p4.u0 - p3.u0) * t + p3.u0).toInt()
            // out.v0 is truncated the same way, so a negative value rounds toward zero, and -1.5
            // becomes -1.
            out.v0 = ((p4.v0 - p3.v0) * t + p3.v0).toInt()
            return true
        }

        /**
         * The fold starts at 0.dp, so an empty call gives 0.dp, and so do selections that are all
         * negative.
         */
        @JvmStatic
        fun <T> maxDp(vararg values: T, selector: (T) -> Dp): Dp =
            values.fold(0.dp) { acc, t -> max(acc, selector(t)) }

        /**
         * Adds every selected Dp to 0.dp, so passing no values gives 0.dp.
         */
        @JvmStatic
        fun <T> sumDp(vararg values: T, selector: (T) -> Dp): Dp =
            values.fold(0.dp) { acc, t -> selector(t) + acc }

        @JvmStatic
        fun includeAddress(builder: BoundsBuilder, address: Address) {
            // Addresses without a point leave the bounds unchanged.
            val point = address.point ?: return
            // include changes the builder in place and returns it, so its return value is not
            // needed here.
            builder.include(point)
        }

        // Signed difference between two angles, normalized to [-180, 180].
        @JvmStatic
        fun shortestAngleDelta(from: Float, to: Float): Float {
            // The loops handle any number of turns: 1000 becomes 640, then 280 and then -80.
            var delta = to - from
            // For example, from = 350 and to = 10 gives -340, which becomes 20. Exactly 180 and
            // -180 are left as they are.
            while (delta > 180.0f) {
                delta -= 360.0f
            }
            while (delta < -180.0f) {
                delta += 360.0f
            }
            return delta
        }

        /**
         * Lets two PaddingValues be joined with +, wrapping the pair in SumPaddingValues; union
         * does the same with UnionPaddingValues.
         */
        @JvmStatic
        operator fun PaddingValues.plus(paddingValues: PaddingValues): PaddingValues =
            SumPaddingValues(this, paddingValues)

        @JvmStatic
        fun PaddingValues.union(paddingValues: PaddingValues): PaddingValues =
            UnionPaddingValues(this, paddingValues)

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean {
            // Identity is checked first, so two nulls are equal. A null first with a non-null
            // second is unequal without calling equals.
            if (first !== second) {
                if (first == null) {
                    return false
                }
                // Only first.equals is consulted, so with an asymmetric equals the answer follows
                // first.
                if (!first.equals(second)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun srgbToLinear(value: Float): Float =
            if (value <= 0.04045f) {
                // For example, 0.04 becomes 0.04 / 12.92 ≈ 0.0031.
                value / 12.92f
            } else {
                // This is the sRGB decoding curve. For example, 0.5 becomes ((0.5 + 0.055) /
                // 1.055)^2.4 ≈ 0.214, and values at or below 0.04045 use the linear segment.
                Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            }

        @JvmStatic
        fun linearToSrgb(value: Float): Float =
            if (value <= 0.0031308f) {
                value * 12.92f
            } else {
                (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }

        // Heading in degrees, clockwise from the positive y axis, in [0, 360).
        @JvmStatic
        fun headingFromDelta(dx: Double, dy: Double): Float {
            // atan2 measures counterclockwise from +x, and 90 minus it measures clockwise from +y.
            // For example, (1, 0) gives 90, (0, 1) gives 0 and (-1, 0) gives -90 + 360 = 270.
            val heading = 90.0f - Math.toDegrees(Math.atan2(dy, dx)).toFloat()
            // atan2 returns an angle in (-180, 180], so 90 minus it lies in [-90, 270), and one
            // addition of 360 is enough.
            return if (heading < 0.0f) heading + 360.0f else heading
        }

        @JvmStatic
        fun angleDistance(first: Float, second: Float): Float {
            val difference = Math.abs(first - second)
            // This assumes the inputs are within 360 of each other. For example, 10 and 350 differ
            // by 340, so the distance is 20.
            return if (difference > 180.0f) 360.0f - difference else difference
        }

        /**
         * u0 and v0 act as x and y; identical points give atan2(0, 0) = 0 and so a heading of 90.
         */
        @JvmStatic
        fun headingBetween(from: z_2, to: z_2): Float =
            headingFromDelta((to.u0 - from.u0).toDouble(), (to.v0 - from.v0).toDouble())

        // Returns the sign (-1, 0 or 1) of the cross product for the three points.
        @JvmStatic
        fun orientation(p: z_2, q: z_2, r: z_2): Int {
            // For p (0,0), q (1,0) and r (1,1), cross is 1*1 - 1*0 = 1, so the result is 1;
            // collinear points give 0.
            val cross = (r.u0 - p.u0).toLong() * (r.v0 - q.v0) -
                        (r.v0 - p.v0).toLong() * (r.u0 - q.u0)

            // cross shr 63 is -1 for a negative cross and 0 otherwise. Or-ing it with sign gives
            // -1, 0 or 1, so a positive cross becomes 0 or 1 = 1.
            return ((cross shr 63) or (cross.sign.toLong())).toInt()
        }

        /**
         * Method.invoke wraps whatever addSuppressed throws, such as IllegalArgumentException when
         * suppressed is error itself, in an InvocationTargetException, which the catch also
         * swallows.
         */
        @JvmStatic
        fun addSuppressedReflectively(error: Throwable, suppressed: Throwable) {
            try {
                // The method is looked up by name at runtime, and any failure is ignored, leaving
                // error unchanged.
                Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java).invoke(error, suppressed)
            } catch (_: Exception) {
            }
        }

        /**
         * Makes the same reflective call as addSuppressedReflectively and fails just as silently.
         */
        @JvmStatic
        fun tryAddSuppressed(error: Throwable, suppressed: Throwable) {
            try {
                Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java).invoke(error, suppressed)
            } catch (_: Exception) {
            }
        }

        /**
         * Has the same effect as the two functions above, and a failure leaves error without the
         * suppressed entry.
         */
        @JvmStatic
        fun addSuppressedQuietly(error: Throwable, suppressed: Throwable) {
            try {
                Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java).invoke(error, suppressed)
            } catch (_: Exception) {
            }
        }
    }
}
