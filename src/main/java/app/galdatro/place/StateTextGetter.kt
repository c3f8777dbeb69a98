package app.galdatro.place

import u0.j3

/**
 * Reads textState on every call, so each call returns the value at that moment.
 */
internal class StateTextGetter(private val textState: j3<String>) : () -> String { override fun invoke(): String = textState.value }
