package toast.state

import app.text.TextResource

/** A toast at the top of the planning screen: its text, and whether what it reports went well. */
data class TopToastState(val text: TextResource, val success: Boolean)
