/*
 * Names the two masthead layouts a MastHeadUiModel can carry.
 */
package app.dlp.ui

/**
 * Only these two values exist; the model's null layout is a separate state.
 */
enum class MastHeadLayout {
    MASTHEAD_HEADLINE,
    MASTHEAD_CAROUSEL
}
