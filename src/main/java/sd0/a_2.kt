/*
 * Holds a mutable list of values and prints them after "DefinitionParameters".
 */
package sd0

class a_2(o: Any? = null) {
    val a_5: MutableList<Any?> = ArrayList()

    override fun toString(): String {
        return StringBuilder().apply {
            append("DefinitionParameters")
            append(a_5.toList())
        }.toString()
    }
}
