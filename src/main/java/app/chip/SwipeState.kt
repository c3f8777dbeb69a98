package app.chip

/**
 * The state a chip is drawn in; [Idle] is the chip at rest, coloured by its own press and focus;
 * [booleanOne] a chip that switches a list between some and all of its items.
 */
enum class SwipeState {
    Idle,
    booleanOne,
}
