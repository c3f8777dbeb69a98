/*
 * Factory contract for state pieces: it exposes the Config and Primary objects, wraps lambdas into
 * Handler, Source, Action, Rule and Filter types, and builds a CrossSellResult from session
 * settings.
 */
package app.util5

import app.state.StateHolder

interface StateBuilder {
    fun getConfig(): StateStore.Config
    fun getPrimary(): StateStore.Primary
    fun createHandler(provider: () -> Any?): StateStore.Handler
    fun createSource(provider: () -> Any?): StateStore.Source
    fun createAction(provider: () -> Any?): Action
    fun createRule(provider: (Any?) -> Any?): StateStore.Rule
    fun createFilter(provider: (Any?) -> Any?): StateStore.Filter
    fun createSession(config: SessionConfig, options: StateHolder.Options, listener: SessionListener): CrossSellResult
}
