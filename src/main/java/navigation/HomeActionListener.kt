package navigation

/** What the home tabs ask of their container. */
interface HomeActionListener {
    fun refreshHome()
    fun setSidebarVisible(visible: Boolean)
    fun updateFlags(flag1: Boolean, flag2: Boolean)
}
