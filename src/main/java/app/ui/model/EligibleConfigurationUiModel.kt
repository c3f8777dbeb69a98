/*
 * Carries an expand flag and a count, defaulting to false and zero.
 */
package app.ui.model

data class EligibleConfigurationUiModel(
    val isEligibleExpandActive: Boolean = false,
    val count: Int = 0,
)
