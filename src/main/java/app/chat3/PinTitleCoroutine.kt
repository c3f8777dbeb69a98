package app.chat3

/**
 * The hook every repository calls once when it is built (BaseRepository's init). No caller hands
 * it anything to set up, so preparing does nothing more than mark that a repository was built.
 */
object PinTitleCoroutine {
    @Volatile
    var prepared: Boolean = false
        private set

    fun prepare() {
        prepared = true
    }
}
