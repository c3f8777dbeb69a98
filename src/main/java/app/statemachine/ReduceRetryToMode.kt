/*
 * Reduces a retry in ModeAlpha by switching on EnumOrdinals.ordinal(0), so the result is either a
 * new Loading(null, 0) or the unchanged state.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State
import enums.EnumOrdinals
import errors.UnmatchedCaseException

val ReduceRetryToMode_1 = { state: State.Busy.ModeAlpha, action: Action.RetryAction ->
    action.javaClass
    // Case 1 keeps the current state; cases 0 and 2 start loading again.
    when (EnumOrdinals.ordinal(0)) {
        0 -> {
            action.javaClass
            action.javaClass
            State.Loading(null, 0)
        }

        1 -> state
        2 -> {
            action.javaClass
            action.javaClass
            State.Loading(null, 0)
        }

        else -> {
            // Any ordinal outside 0 to 2 throws UnmatchedCaseException instead of producing a
            // state.
            throw UnmatchedCaseException(1)
        }
    }
}
