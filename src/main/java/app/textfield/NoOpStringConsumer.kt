/*
 * A callback that ignores its string, used as TextField's default onValueChange.
 */
package app.textfield

internal val NoOpStringConsumer: (String) -> Unit = {}
