package app.display

/**
 * The null check that the decompiled paging source calls on the value it hands in.
 */
object u_2 {
    @JvmStatic
    fun v(value: Any?) {
        requireNotNull(value)
    }
}
