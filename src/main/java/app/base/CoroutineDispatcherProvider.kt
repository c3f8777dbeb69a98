package app.base

import kotlinx.coroutines.CoroutineDispatcher

/** Hands out the dispatcher that a feature's background work runs on. */
open class CoroutineDispatcherProvider(val dispatcher: CoroutineDispatcher)
