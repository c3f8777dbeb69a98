/*
 * Supplies an empty string and serves as TextField's default initialText provider.
 */
package app.textfield

internal val EmptyStringProvider: () -> String = { "" }
