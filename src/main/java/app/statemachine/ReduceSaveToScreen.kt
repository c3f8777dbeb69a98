/*
 * Reduces a save in ModeAlpha to whatever state the store's state holder currently has, ignoring
 * both arguments.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State
import kotlin.jvm.internal.Lambda

public final class ReduceSaveToScreen : Lambda<State>, Function2<State.Busy.ModeAlpha, Action.SaveAction, State> {
    public val store: AppStore

    public constructor(store: AppStore) : super(2) {
        this.store = store
    }

    public override fun invoke(state: State.Busy.ModeAlpha, action: Action.SaveAction): State {
        // The cast fails at runtime if the held value is null or not a State.
        return store.stateHolder().state.value as State
    }
}
