/*
 * One-off UI effects: toast, navigation with a title and optional destination, loading and
 * dismiss.
 */
package app.home.state

import app.dlp.ui.ListComponentUiModel

sealed class UiEffect {
    class ShowToast(val message: String?) : UiEffect()
    class Navigate(val title: String, val destination: ListComponentUiModel?):UiEffect()
    object Loading : UiEffect()
    object Dismiss : UiEffect()
}
