/*
 * Delegates to the state's suspending spotlight call for the given item.
 */
package spotlight

internal suspend fun OnBoardingContentSuspendLambda8Second(
    state: SpotlightState,
    item: Any
) = state.spotlight(item)
