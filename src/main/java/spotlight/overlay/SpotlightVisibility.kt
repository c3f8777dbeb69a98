package spotlight.overlay

/**
 * Visibility states of a spotlight overlay.
 */
internal enum class SpotlightVisibility {
    /**
     * Visible and Gone are the start and end values passed to rememberDimItemHolder.
     */
    Visible,
    Gone
}
