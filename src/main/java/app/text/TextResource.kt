/*
 * Defers turning text into a String until a Context is available: each subtype implements resolve,
 * so state can hold TextResource values and resolve them at display time. ResourceString resolves
 * nested TextResource arguments recursively, so texts can be composed from other texts. The
 * factory object and the extensions at the end are shortcuts that build PlainText or
 * ResourceString.
 */
package app.text

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * A text shown to the user, kept unresolved until a Context is at hand: a string resource, a plural
 * resource, a plain string or nothing.
 */
sealed class TextResource {
    abstract fun resolve(context: Context): String

    /** No text: resolves to "". */
    object EmptyText : TextResource() {
        override fun resolve(context: Context): String = ""
    }
}

/** A string resource; the args fill its format placeholders, TextResource args resolved first. */
class ResourceString(@StringRes val id: Int, vararg val args: Any) : TextResource() {
    override fun resolve(context: Context): String =
        if (args.isEmpty()) context.getString(id)
        else context.getString(id, *args.map { if (it is TextResource) it.resolve(context) else it }.toTypedArray())

    /**
     * A vararg is an array, and arrays compare by identity, so equality and hashCode use id
     * together with the array contents; two ResourceString(id) values with no args are equal.
     */
    override fun equals(other: Any?): Boolean = other is ResourceString && other.id == id && other.args.contentEquals(args)
    override fun hashCode(): Int = 31 * id + args.contentHashCode()
}

/** A plural resource: containsNumber picks the plural form, arg1 (when given) fills its placeholder. */
data class PluralResourceText(
    @PluralsRes val plurals: Int,
    val containsNumber: Int,
    val arg1: Any? = null,
) : TextResource() {
    /**
     * A null arg1 takes the quantity string without format arguments, so null can never be passed
     * as the placeholder value.
     */
    override fun resolve(context: Context): String =
        if (arg1 == null) context.resources.getQuantityString(plurals, containsNumber)
        else context.resources.getQuantityString(plurals, containsNumber, arg1)
}

/** A text that is already a string. */
data class PlainText(val text: String) : TextResource() {
    override fun resolve(context: Context): String = text
}

object LabelFactory {
    fun create(text: String): TextResource = PlainText(text)
    fun fromText(text: String): TextResource = PlainText(text)
    fun fromString(text: String): TextResource = PlainText(text)
    fun fromResource(@StringRes id: Int): TextResource = ResourceString(id)
}

fun label(text: String): TextResource = PlainText(text)

val String.label: TextResource get() = PlainText(this)

val Int.string: TextResource get() = ResourceString(this)
