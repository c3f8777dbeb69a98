/*
 * Wraps a callback as a function object whose invocation delegates straight to onClick.
 */
package app.loyalty4

class ClickActionWrapper(val onClick: () -> Unit) : () -> Unit by onClick
