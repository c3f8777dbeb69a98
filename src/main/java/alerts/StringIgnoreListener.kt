/*
 * Default no-op onValueChange listener; every received string is discarded.
 */
package alerts

internal object StringIgnoreListener : (String) -> Unit {
    override fun invoke(it: String) {


    }
}
