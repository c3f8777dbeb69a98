package app.cart2

/**
 * Holds no state, so every use shares this one instance.
 */
object SenderFieldPlaceholder : (u0.j_2, Int) -> Unit {
    override fun invoke(composer: u0.j_2, changed: Int) {
        // Emits nothing; only skips the group when recomposition allows it.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.E()
        }
    }
}
