package analytics

/**
 * Both outcomes use the default count of 5 per window.
 */
class SignUpEvent(newUser: Boolean) : DataEvent(
    key = if (newUser) "Signed up" else "Returning user",
)
