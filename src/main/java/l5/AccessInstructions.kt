package l5

/** A stop's access instructions (gate codes, where to leave the parcel), copied with the stop. */
data class AccessInstructions(val text: String)
