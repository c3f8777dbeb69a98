/*
 * Forwards the item to the state's suspending spotlight call, returning its result.
 */
package spotlight

internal suspend fun OnBoardingItemSuspendLambda7(state: SpotlightState, item: Any) = state.spotlight(item)
