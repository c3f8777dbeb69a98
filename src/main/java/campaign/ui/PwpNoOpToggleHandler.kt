package campaign.ui

/**
 * No-op handler that does nothing when a row is selected/deselected.
 */
internal object PwpNoOpToggleHandler : Function3<Int, Boolean, Boolean, Unit> {
    /**
     * All three arguments are ignored, so toggles have no effect.
     */
    override fun invoke(p1: Int, p2: Boolean, p3: Boolean) = Unit
}
