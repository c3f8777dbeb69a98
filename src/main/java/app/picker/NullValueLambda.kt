/*
 * Shared mapper that returns null for any input; its private constructor keeps INSTANCE unique.
 */
package app.picker

private class NullValueLambda private constructor() : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }

    companion object {
        val INSTANCE: NullValueLambda = NullValueLambda()
    }
}
