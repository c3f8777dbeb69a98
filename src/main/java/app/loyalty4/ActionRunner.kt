/*
 * Wraps a callback as a function object whose invocation delegates straight to onClick.
 */
package app.loyalty4

class ActionRunner(val onClick: () -> Unit) : () -> Unit by onClick
