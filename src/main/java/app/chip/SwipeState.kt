package app.chip

/** The state a chip is drawn in; [Idle] is the chip at rest, coloured by its own press and focus. */
enum class SwipeState {
    Idle,
}
