/*
 * Returns the String given at construction every time it is invoked.
 */
package app.galdatro.place

class StringProvider(
    private val value: String
) : Function0<String> {
    override fun invoke(): String {
        return value
    }
}
