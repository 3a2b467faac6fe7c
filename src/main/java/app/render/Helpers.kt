/*
 * Static helpers that share no state: throwing assertion and verification errors with formatted
 * messages, checking whether a Context's Activity is finishing or destroyed, finding string
 * resources, copying collections into arrays while tolerating size changes during iteration,
 * attaching suppressed exceptions reflectively, boxing primitive classes, walking a quadratic
 * curve to a given length, raising a rect to a minimum, and lenient %s formatting.
 * requireCondition, failAssertion and newInternalAssertion all build their messages through
 * formatInternalMessage. The object also acts as a Provider whose get() hands back a Resolver's
 * result.
 */
package app.render

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.util.Formatter2
import com.google.android.gms.internal.measurement.y_2
import com.google.android.libraries.geo.mapcore.api.model.z_2
import com.google.common.base.VerifyException
import geometry.MutableRect
import geometry.Rect2
import java.util.Arrays
import java.util.logging.Level
import java.util.logging.Logger
import provider.Provider
import provider.Registry2
import provider.Tag
import resolver.Resolver
import strings.StringExtensions

object Helpers : Provider<Any?> {

  /**
   * Casts what y_2.v0.u0.r() returns to Resolver, so a non-Resolver fails with ClassCastException.
   */
  override fun get(): Any? {
    val tag: Tag = Registry2.tag
    return (y_2.v0.u0.r() as Resolver<*>).resolve()
  }

  /**
   * Always throws; the AssertionError return type only lets callers write throw
   * failAssertion(...), so the compiler treats that branch as ending.
   */
  @JvmStatic
  fun failAssertion(
    format: String,
    vararg args: Any?
  ): AssertionError {
    val verifyMessage = Helpers.formatInternalMessage(format, *args)
    val assertionError = AssertionError(verifyMessage)
    throw assertionError
  }

  @JvmStatic
  fun requireCondition(
    condition: Boolean,
    format: String,
    vararg args: Any?
  ) {
    if (!condition) {
      throw failAssertion(
        format,
        *args
      )
    }
  }

  /**
   * String.format throws on a malformed format or mismatched argument. Example: ("%d of %d", 3, 5)
   * gives "INTERNAL ASSERTION FAILED: 3 of 5".
   */
  @JvmStatic
  fun formatInternalMessage(
    format: String,
    vararg args: Any?
  ): String {
    val _args: Array<out Any?> = args
    val response = String.format(
      format,
      *_args
    )
    return "INTERNAL ASSERTION FAILED: $response"
  }

  @JvmStatic
  fun verifyCondition(
    condition: Boolean,
    format: String,
    arg: Any?
  ) {
    if (!condition) {
      throw VerifyException(Formatter2.format(
        format,
        arg
      ))
    }
  }

  @JvmStatic
  fun isKnownMode(mode: Int): Boolean =
    mode == 0 || mode == 1 || mode == 2

  // Walks up the ContextWrapper chain until an Activity is found
  @JvmStatic
  fun isContextGone(context: Context?): Boolean {
    if (context == null) {
      return true
    }
    if (context !is Activity) {
      val wrapper = context as? ContextWrapper
      if (wrapper != null) {
        val baseContext: Context? = wrapper.baseContext
        if (baseContext != null) {
          return isContextGone(baseContext)
        }
      }
      // A context that is neither an Activity nor a wrapper with a base context has no Activity
      // behind it, so it counts as alive.
      return false
    }
    if (context.isFinishing) {
      return true
    }
    return context.isDestroyed
  }

  // Strips trailing package segments until an R$string class is found
  @JvmStatic
  fun findStringResourceClass(
    packageName: String
  ): Class<*>? {
    var packageName = packageName
    while (true) {
      try {
        return Class.forName("$packageName.R\$string")
      } catch (notFoundException: ClassNotFoundException) {
        // Example: "com.a.b" tries com.a.b.R$string, then com.a.R$string, then com.R$string; once
        // no dot remains, the blank fallback ends the search with null.
        packageName = packageName.substringBeforeLast('.', "")
        if (StringExtensions.isBlank(packageName)) {
          return null
        }
      }
    }
  }

  @JvmStatic
  fun getStringByName(
    ctx: Context,
    name: String?
  ): String {
    // getIdentifier yields 0 for an unknown name, and that case returns an empty string instead of
    // throwing.
    val resId = ctx.getResources().getIdentifier(name, "string", ctx.getPackageName())
    if (resId == 0) {
      return ""
    }
    val string = ctx.getString(resId)
    return string
  }

  @JvmField
  val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

  @JvmStatic
  fun toObjectArray(
    collection: MutableCollection<*>
  ): Array<Any?> {
    // size only sets the first allocation; the iterator decides the real count, so a collection
    // that shrinks or grows meanwhile still yields an exact-length array.
    val size = collection.size
    if (size == 0) {
      return EMPTY_OBJECTS
    }
    val i = collection.iterator()
    if (!i.hasNext()) {
      return EMPTY_OBJECTS
    }
    var objects = arrayOfNulls<Any>(size)
    var count = 0
    while (true) {
      val count2 = count + 1
      objects[count] = i.next()
      if (count2 >= objects.size) {
        if (!i.hasNext()) {
          return objects
        }
        // Grows by about half: with 4 filled, (4*3+1) ushr 1 = 6. If that overflows or fails to
        // grow, capacity is pinned at 2147483645, and OutOfMemoryError follows once that is
        // already reached.
        val newCapacity = count2 * 3 + 1 ushr 1
        var newCapacity2 = newCapacity
        if (newCapacity <= count2) {
          if (count2 >= 2147483645) {
            throw OutOfMemoryError()
          }
          newCapacity2 = 2147483645
        }
        objects = Arrays.copyOf(
          objects,
          newCapacity2
        )
      } else if (!i.hasNext()) {
        return Arrays.copyOf(
          objects,
          count2
        )
      }
      count = count2
    }
  }

  @JvmStatic
  fun toTypedArray(
    collection: MutableCollection<*>,
    array: Array<Any?>?
  ): Array<Any?> {
    val array = array!!
    val size = collection.size
    if (size == 0) {
      if (array.isNotEmpty()) {
        array[0] = null
      }

      return array
    }

    val i = collection.iterator()
    if (!i.hasNext()) {
      if (array.isNotEmpty()) {
        array[0] = null
      }

      return array
    }
    // Fills the caller's array when it is big enough, else a reflectively created one of the same
    // component type, so the result keeps the caller's runtime element type.
    var titles: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
      array.javaClass.componentType,
      size
    ) as Array<Any?>
    var count = 0
    while (true) {
      val count2 = count + 1
      titles[count] = i.next()
      if (count2 >= titles.size) {
        if (!i.hasNext()) {
          return titles
        }
        val newCapacity = count2 * 3 + 1 ushr 1
        var newCapacity2 = newCapacity
        if (newCapacity <= count2) {
          if (count2 >= 2147483645) {
            throw OutOfMemoryError()
          }
          newCapacity2 = 2147483645
        }
        titles = Arrays.copyOf(
          titles,
          newCapacity2
        )
      } else if (!i.hasNext()) {
        // With space left in the caller's array, the slot after the last element is nulled to mark
        // the end, e.g. 2 elements in 5 slots null index 2; a grown or new array is trimmed
        // instead.
        return if (array === titles) {
          array[count2] = null
          array
        } else {
          Arrays.copyOf(
            titles,
            count2
          )
        }
      }
      count = count2
    }
  }

  @JvmStatic
  fun addSuppressedQuietly(
    t: Throwable,
    suppressed: Throwable
  ) {
    // Any Exception is swallowed, so a missing method, a null suppressed or t suppressing itself
    // (both wrapped in InvocationTargetException) leaves t unchanged without an error.
    try {
      Throwable::class.java.getDeclaredMethod(
        "addSuppressed",
        Throwable::class.java
      ).invoke(
        t,
        suppressed
      )
    } catch (_: Exception) {
    }
  }

  @JvmStatic
  fun addSuppressedOrIgnore(
    t: Throwable?,
    suppressed: Throwable?
  ) {
    // Also accepts a null t: invoke then throws NullPointerException, which is caught like any
    // other failure.
    try {
      Throwable::class.java.getDeclaredMethod(
        "addSuppressed",
        Throwable::class.java
      ).invoke(
        t,
        suppressed
      )
    } catch (_: Exception) {
    }
  }

  @JvmStatic
  fun newInternalAssertion(
    cause: Throwable,
    format: String,
    vararg args: Any?
  ): AssertionError {
    val message = formatInternalMessage(format, *args)
    val assertionError = AssertionError(message)
    // Chains cause so its stack trace shows under the thrown error.
    assertionError.initCause(cause)
    throw assertionError
  }

  @JvmStatic
  fun wrapPrimitiveType(cls: Class<*>): Class<*> {
    return if (cls == Integer.TYPE) Integer::class.java else if (cls == java.lang.Float.TYPE) java.lang.Float::class.java else if (cls == java.lang.Byte.TYPE) java.lang.Byte::class.java else if (cls == java.lang.Double.TYPE) java.lang.Double::class.java else if (cls == java.lang.Long.TYPE) java.lang.Long::class.java else if (cls == java.lang.Character.TYPE) java.lang.Character::class.java else if (cls == java.lang.Boolean.TYPE) java.lang.Boolean::class.java else if (cls == java.lang.Short.TYPE) java.lang.Short::class.java else if (cls != java.lang.Void.TYPE) cls else Void::class.java
  }

  // Subdivides the quadratic curve until segments are flat; returns the length walked,
  // or -1 once the point at curveLength has been reported to findResult
  @JvmStatic
  fun measureCurveLength(
    x0: Int,
    y0: Int,
    x1: Int,
    y1: Int,
    x2: Int,
    y2: Int,
    curveLength: Double,
    findResult: z_2
  ): Double {
    var x0 = x0
    var y0 = y0
    var x1 = x1
    var y1 = y1
    var curveLength = curveLength
    var traversedLength = 0.0
    // q1 is the curve point at t = 0.5, (P0 + 2·P1 + P2) / 4, and mq1 is its offset from the chord
    // midpoint; under one unit the piece counts as straight. Integer division truncates
    // coordinates toward zero.
    var q1x = (x1 + x0 + x1 + x2) / 4
    var q1y = (y1 + y0 + y1 + y2) / 4
    var mq1x = q1x - (x0 + x2) / 2
    var mq1y = q1y - (y0 + y2) / 2
    while (mq1x * mq1x + mq1y * mq1y >= 1) {
      // The first half (P0, mid(P0,P1), q1) is measured recursively; the second half (q1,
      // mid(P1,P2), P2) becomes the curve for the next pass, and curveLength shrinks by each half
      // passed, so it stays the distance still to go.
      val halfPointLength = measureCurveLength(
        x0,
        y0,
        (x0 + x1) / 2,
        (y0 + y1) / 2,
        q1x,
        q1y,
        curveLength,
        findResult
      )
      if (halfPointLength < 0) {
        return -1.0
      }
      traversedLength += halfPointLength
      curveLength -= halfPointLength
      x0 = q1x
      y0 = q1y
      x1 = (x1 + x2) / 2
      y1 = (y1 + y2) / 2
      q1x = (x1 + x0 + x1 + x2) / 4
      q1y = (y1 + y0 + y1 + y2) / 4
      mq1x = q1x - (x0 + x2) / 2
      mq1y = q1y - (y0 + y2) / 2
    }
    val deltaX = (x2 - x0).toDouble()
    val deltaY = (y2 - y0).toDouble()
    val lastSegmentLength = Math.hypot(
      deltaX,
      deltaY
    )
    // Strict: a remaining distance exactly equal to the segment length reports the endpoint
    // instead of passing it.
    if (lastSegmentLength < curveLength) {
      return traversedLength + lastSegmentLength
    }
    // Example: (0,0) to (10,0) with 4 to go gives ratio 0.4 and reports (4,0); a zero-length
    // segment reports its start point.
    val lastSegmentRatio = if (lastSegmentLength == 0.0) 0.0 else curveLength / lastSegmentLength
    findResult.d((x0.toDouble() + lastSegmentRatio * deltaX).toInt(), (y0.toDouble() + lastSegmentRatio * deltaY).toInt())
    return -1.0
  }

  @JvmStatic
  fun clampToMinimum(
    rect: Rect2,
    minimumValue: Rect2
  ): Rect2 {
    // Returns the same instance when no side is below the minimum, otherwise a new MutableRect of
    // per-side maxima, right and bottom included: (0,5,10,20) against (2,2,8,8) gives (2,5,10,20).
    if (rect.left >= minimumValue.left && rect.top >= minimumValue.top && rect.right >= minimumValue.right && rect.bottom >= minimumValue.bottom) {
      return rect
    }
    val left = Math.max(
      rect.left,
      minimumValue.left
    )
    val top = Math.max(
      rect.top,
      minimumValue.top
    )
    val right = Math.max(
      rect.right,
      minimumValue.right
    )
    val bottom = Math.max(
      rect.bottom,
      minimumValue.bottom
    )
    return MutableRect(
      left,
      top,
      right,
      bottom
    )
  }

  // Substitutes each "%s" with the next argument; arguments whose toString() fails are
  // replaced in place by a placeholder, and leftovers are appended in brackets
  @JvmStatic
  fun lenientFormat(
    template: String,
    vararg args: Any?
  ): String {
    // The vararg array itself is overwritten with string forms; a Java caller passing its own
    // Object[] sees its elements replaced.
    val argStrings = args as Array<Any?>
    for (index in argStrings.indices) {
      val arg = argStrings[index]
      argStrings[index] = if (arg == null) {
        "null"
      } else {
        try {
          arg.toString()
        } catch (e: Exception) {
          val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
          Logger.getLogger("com.google.common.base.Strings").logp(
            Level.WARNING,
            "com.google.common.base.Strings",
            "lenientToString",
            "Exception during lenientFormat for $objectToString",
            e
          )
          "<" + objectToString + " threw " + e.javaClass.name + ">"
        }
      }
    }
    val builder = StringBuilder(argStrings.size * 16 + template.length)
    var templateStart = 0
    var i = 0
    while (i < argStrings.size) {
      val placeholderStart = template.indexOf("%s", templateStart)
      // Out of placeholders; the remaining arguments go into the bracketed tail.
      if (placeholderStart == -1) {
        break
      }
      builder.append(template, templateStart, placeholderStart)
      builder.append(argStrings[i])
      templateStart = placeholderStart + 2
      i++
    }
    // Extra placeholders stay literal: ("%s + %s", 1, 2, 3) gives "1 + 2 [3]", and ("%s and %s",
    // 1) gives "1 and %s".
    builder.append(template, templateStart, template.length)
    if (i < argStrings.size) {
      builder.append(" [")
      builder.append(argStrings[i])
      for (rest in i + 1 until argStrings.size) {
        builder.append(", ")
        builder.append(argStrings[rest])
      }
      builder.append(']')
    }
    return builder.toString()
  }
}
