/*
 * Turns the spotlight off before passing item and index to content.
 */
package spotlight

internal suspend fun OnBoardingContentSuspendLambda8(
    state: SpotlightState,
    content: (Any, Int) -> Unit,
    item: Any,
    index: Int
) {
    state.turnOff()
    content(item, index)
}
