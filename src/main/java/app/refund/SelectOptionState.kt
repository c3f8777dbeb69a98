package app.refund

/**
 * Whether the refund reason sheet is shown: VISIBLE opens it, DEFAULT leaves it closed.
 */
enum class SelectOptionState {
    DEFAULT,
    VISIBLE
}
