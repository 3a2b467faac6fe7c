package analytics

/**
 * Both outcomes use the default max of 5 per window.
 */
class SignUpEvent(newUser: Boolean) : DataEvent(
    name = if (newUser) "Signed up" else "Returning user",
)
