/*
 * Prompt state: loading, empty, a failure message, or Success telling whether to show it.
 */
package app.state

sealed class PromptState {
    object Loading : PromptState()
    object Empty : PromptState()
    data class Success(val showPrompt: Boolean) : PromptState()
    data class Fail(val message: String) : PromptState()
}
