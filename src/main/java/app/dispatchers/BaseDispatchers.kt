package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the view models and use cases run on; tests can hand in their own. */
interface BaseDispatchers {
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
    val default: CoroutineDispatcher

    val ioDispatcher: CoroutineDispatcher get() = io

    fun io(): CoroutineDispatcher = io
    fun dispatcher(): CoroutineDispatcher = io
    /** The main thread: its callers set LiveData values, which only the main thread may do. */
    fun main(): CoroutineDispatcher = main
    fun immediate(): CoroutineDispatcher = Dispatchers.Main.immediate
    fun defaultDispatcher(): CoroutineDispatcher = default
}

class AppDispatchers(
    override val io: CoroutineDispatcher = Dispatchers.IO,
    override val main: CoroutineDispatcher = Dispatchers.Main,
    override val default: CoroutineDispatcher = Dispatchers.Default,
) : BaseDispatchers
