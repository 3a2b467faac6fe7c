/*
 * Describes one option of a toggle button: the value it stands for, plus optional text, icon and
 * modifier. Equality and hashing cover all four fields, so two specs match only when every field
 * matches.
 */
package app.ui.button

import androidx.compose.ui.Modifier

class ButtonToggleSpec<T>(
	val value: T,
	val text: String? = null,
	val icon: PainterProvider? = null,
	val modifier: Modifier = Modifier
) {
	override fun toString(): String {
		return "ButtonToggleSpec(id=$value, text=$text, icon=$icon, modifier=$modifier)"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ButtonToggleSpec<*>) return false

		if (value != other.value) return false
		if (text != other.text) return false
		if (icon != other.icon) return false
		if (modifier != other.modifier) return false

		return true
	}

	/**
	 * Null fields hash to 0.
	 */
	override fun hashCode(): Int {
		var result = value?.hashCode() ?: 0
		result = 31 * result + (text?.hashCode() ?: 0)
		result = 31 * result + (icon?.hashCode() ?: 0)
		result = 31 * result + modifier.hashCode()
		return result
	}
}
