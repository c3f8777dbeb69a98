package navigation

/** Back handling of the home container. */
interface HomeNavigationListener {
    fun handleBackPress()
    fun registerBackCallback()
}
