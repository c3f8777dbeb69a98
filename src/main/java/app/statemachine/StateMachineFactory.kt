/*
 * Builds the application's state machine from a fixed transition table. Each call creates a
 * StateBuilder, runs a configuration lambda that sets the initial state, an unhandled-event logger
 * and, for nine state classes, a map from action class to handler, then passes the builder's
 * collected values to StateMachine. The handlers are mostly stateless singleton objects stored in
 * a shared type through unchecked casts, so the table's keys must match each handler's own
 * parameter types. The AppStore given to the constructor reaches the machine only through the
 * logger and the one handler built with it.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState
import app.statemachine.AppStore.AppState.Busy
import app.statemachine.AppStore.AppState.FailedState
import app.statemachine.AppStore.AppState.Idle
import app.statemachine.AppStore.AppState.LoadingState
import fsm.StateMachine
import fsmbuilder.StateBuilder
import kotlin.reflect.KClass

/**
 * Kept as a function object so callers get a new machine per invocation; initialState and machine
 * are reused for every machine it creates.
 */
class StateMachineFactory(
    private val initialState: AppState,
    private val machine: AppStore
) : () -> StateMachine<AppState, AppAction> {

    /**
     * The suppression covers the many handler casts below: they succeed at creation because
     * generic types are erased, and a handler called with a state or action of another subtype
     * would fail with ClassCastException inside its bridge method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): StateMachine<AppState, AppAction> {
        // Runs with the builder as receiver, so _initialState, onUnhandled and transitions are the
        // builder's own fields. Every state gets a LinkedHashMap keyed by action class, so entries
        // keep their registration order and a repeated key would replace the earlier handler. Only
        // ModeAlphaSaveActionHandler and UnhandledEventLogger are constructed here with the store,
        // so each call gets fresh instances of those two while all other handlers are shared
        // objects. Idle, for example, registers eight actions, while ModeAlpha and ModeBeta
        // register only SaveAction and RetryAction.
        val configure: StateBuilder<AppState, AppAction>.() -> Unit = {
            _initialState = initialState
            onUnhandled = UnhandledEventLogger(machine)

            val idleTransitions = LinkedHashMap<KClass<out AppAction>, (AppState, AppAction) -> AppState>()
            // allocated for every state block but never used
            ArrayList<Any>()
            idleTransitions[AppAction.RetryAction::class] = IdleRetryActionHandler as (AppState, AppAction) -> AppState
            idleTransitions[AppAction.SelectAction::class] = IdleSelectActionHandler as (AppState, AppAction) -> AppState
            idleTransitions[AppAction.CloseAction::class] = IdleCloseActionHandler as (AppState, AppAction) -> AppState
            idleTransitions[AppAction.Finish::class] = IdleFinishHandler as (AppState, AppAction) -> AppState
            idleTransitions[AppAction.ResetAction::class] = IdleResetActionHandler as (AppState, AppAction) -> AppState
            idleTransitions[AppAction.CancelAction::class] = IdleCancelActionHandler as (AppState, AppAction) -> AppState
            idleTransitions[AppAction.SaveAction::class] = IdleSaveActionHandler as (AppState, AppAction) -> AppState
            idleTransitions[AppAction.Fail::class] = IdleFailHandler as (AppState, AppAction) -> AppState
            transitions[Idle::class] = idleTransitions

            val loadingTransitions = LinkedHashMap<KClass<out AppAction>, (AppState, AppAction) -> AppState>()
            ArrayList<Any>()
            loadingTransitions[AppAction.RetryAction::class] = LoadingRetryActionHandler as (AppState, AppAction) -> AppState
            loadingTransitions[AppAction.SelectAction::class] = LoadingSelectActionHandler as (AppState, AppAction) -> AppState
            loadingTransitions[AppAction.CloseAction::class] = LoadingCloseActionHandler as (AppState, AppAction) -> AppState
            loadingTransitions[AppAction.Finish::class] = LoadingFinishHandler as (AppState, AppAction) -> AppState
            loadingTransitions[AppAction.ResetAction::class] = LoadingResetActionHandler as (AppState, AppAction) -> AppState
            loadingTransitions[AppAction.CancelAction::class] = LoadingCancelActionHandler as (AppState, AppAction) -> AppState
            loadingTransitions[AppAction.SaveAction::class] = LoadingSaveActionHandler as (AppState, AppAction) -> AppState
            loadingTransitions[AppAction.Fail::class] = LoadingFailHandler as (AppState, AppAction) -> AppState
            transitions[LoadingState::class] = loadingTransitions

            val failedStateTransitions = LinkedHashMap<KClass<out AppAction>, (AppState, AppAction) -> AppState>()
            ArrayList<Any>()
            failedStateTransitions[AppAction.SelectAction::class] = FailedStateSelectActionHandler as (AppState, AppAction) -> AppState
            failedStateTransitions[AppAction.CloseAction::class] = FailedStateCloseActionHandler as (AppState, AppAction) -> AppState
            failedStateTransitions[AppAction.Finish::class] = FailedStateFinishHandler as (AppState, AppAction) -> AppState
            failedStateTransitions[AppAction.ResetAction::class] = FailedStateResetActionHandler as (AppState, AppAction) -> AppState
            failedStateTransitions[AppAction.CancelAction::class] = FailedStateCancelActionHandler as (AppState, AppAction) -> AppState
            failedStateTransitions[AppAction.SaveAction::class] = FailedStateSaveActionHandler as (AppState, AppAction) -> AppState
            failedStateTransitions[AppAction.Fail::class] = FailedStateFailHandler as (AppState, AppAction) -> AppState
            transitions[FailedState::class] = failedStateTransitions

            val finishedTransitions = LinkedHashMap<KClass<out AppAction>, (AppState, AppAction) -> AppState>()
            ArrayList<Any>()
            finishedTransitions[AppAction.SaveAction::class] = FinishedSaveActionHandler as (AppState, AppAction) -> AppState
            finishedTransitions[AppAction.RetryAction::class] = FinishedRetryActionHandler as (AppState, AppAction) -> AppState
            finishedTransitions[AppAction.Retry::class] = FinishedRetryHandler as (AppState, AppAction) -> AppState
            transitions[Busy.Finished::class] = finishedTransitions

            val busyFailedTransitions = LinkedHashMap<KClass<out AppAction>, (AppState, AppAction) -> AppState>()
            ArrayList<Any>()
            busyFailedTransitions[AppAction.RetryAction::class] = BusyFailedRetryActionHandler as (AppState, AppAction) -> AppState
            busyFailedTransitions[AppAction.SelectAction::class] = BusyFailedSelectActionHandler as (AppState, AppAction) -> AppState
            busyFailedTransitions[AppAction.ResetAction::class] = BusyFailedResetActionHandler as (AppState, AppAction) -> AppState
            busyFailedTransitions[AppAction.CancelAction::class] = BusyFailedCancelActionHandler as (AppState, AppAction) -> AppState
            busyFailedTransitions[AppAction.SaveAction::class] = BusyFailedSaveActionHandler as (AppState, AppAction) -> AppState
            busyFailedTransitions[AppAction.Fail::class] = BusyFailedFailHandler as (AppState, AppAction) -> AppState
            busyFailedTransitions[AppAction.StartAction::class] = BusyFailedStartActionHandler as (AppState, AppAction) -> AppState
            transitions[Busy.Failed::class] = busyFailedTransitions

            val modeZetaTransitions = LinkedHashMap<KClass<out AppAction>, (AppState, AppAction) -> AppState>()
            ArrayList<Any>()
            modeZetaTransitions[AppAction.RetryAction::class] = ModeZetaRetryActionHandler as (AppState, AppAction) -> AppState
            modeZetaTransitions[AppAction.SelectAction::class] = ModeZetaSelectActionHandler as (AppState, AppAction) -> AppState
            modeZetaTransitions[AppAction.Finish::class] = ModeZetaFinishHandler as (AppState, AppAction) -> AppState
            modeZetaTransitions[AppAction.ResetAction::class] = ModeZetaResetActionHandler as (AppState, AppAction) -> AppState
            modeZetaTransitions[AppAction.CancelAction::class] = ModeZetaCancelActionHandler as (AppState, AppAction) -> AppState
            modeZetaTransitions[AppAction.SaveAction::class] = ModeZetaSaveActionHandler as (AppState, AppAction) -> AppState
            modeZetaTransitions[AppAction.Fail::class] = ModeZetaFailHandler as (AppState, AppAction) -> AppState
            transitions[Busy.ModeZeta::class] = modeZetaTransitions

            val modeAlphaTransitions = LinkedHashMap<KClass<out AppAction>, (AppState, AppAction) -> AppState>()
            ArrayList<Any>()
            modeAlphaTransitions[AppAction.SaveAction::class] = ModeAlphaSaveActionHandler(machine) as (AppState, AppAction) -> AppState
            modeAlphaTransitions[AppAction.RetryAction::class] = ModeAlphaRetryActionHandler as (AppState, AppAction) -> AppState
            transitions[Busy.ModeAlpha::class] = modeAlphaTransitions

            val erroredTransitions = LinkedHashMap<KClass<out AppAction>, (AppState, AppAction) -> AppState>()
            ArrayList<Any>()
            erroredTransitions[AppAction.RetryAction::class] = ErroredRetryActionHandler as (AppState, AppAction) -> AppState
            erroredTransitions[AppAction.SelectAction::class] = ErroredSelectActionHandler as (AppState, AppAction) -> AppState
            erroredTransitions[AppAction.Finish::class] = ErroredFinishHandler as (AppState, AppAction) -> AppState
            erroredTransitions[AppAction.CloseAction::class] = ErroredCloseActionHandler as (AppState, AppAction) -> AppState
            erroredTransitions[AppAction.ResetAction::class] = ErroredResetActionHandler as (AppState, AppAction) -> AppState
            erroredTransitions[AppAction.CancelAction::class] = ErroredCancelActionHandler as (AppState, AppAction) -> AppState
            erroredTransitions[AppAction.SaveAction::class] = ErroredSaveActionHandler as (AppState, AppAction) -> AppState
            erroredTransitions[AppAction.Fail::class] = ErroredFailHandler as (AppState, AppAction) -> AppState
            transitions[Busy.Errored::class] = erroredTransitions

            val modeBetaTransitions = LinkedHashMap<KClass<out AppAction>, (AppState, AppAction) -> AppState>()
            ArrayList<Any>()
            modeBetaTransitions[AppAction.RetryAction::class] = ModeBetaRetryActionHandler as (AppState, AppAction) -> AppState
            modeBetaTransitions[AppAction.SaveAction::class] = ModeBetaSaveActionHandler as (AppState, AppAction) -> AppState
            transitions[Busy.ModeBeta::class] = modeBetaTransitions
        }

        // A new builder per call keeps machines made by successive invocations from sharing
        // transition maps.
        val builder = StateBuilder<AppState, AppAction>()
        // Nothing is configured until this call runs the lambda; before it the builder's fields
        // are still at whatever defaults StateBuilder gives them.
        builder.configure()
        // Copied into a local val so the null check below can smart-cast it to a non-null
        // AppState.
        val state = builder._initialState
        // If the lambda left the initial state unset, this throws IllegalStateException with the
        // given message before any machine is built.
        check(state != null) { "Initial state must be set!" }
        // The machine receives the builder's transition table and unhandled handler exactly as
        // configured above, together with the checked start state.
        return StateMachine(state, builder.transitions, builder.onUnhandled)
    }
}
