package app.cart2

/**
 * Each call replaces the held value outright; nothing is trimmed or checked here.
 */
class SenderNameSetter(private val state: u0.p1_2<String>) : (String) -> Unit {
    override fun invoke(name: String) {
        state.value = name
    }
}
