/*
 * Defines the three events a paged alert list reports: close tapped, item tapped, and page
 * changed.
 */
package alerts

sealed class AlertEvent {
    data class OnCloseButtonClicked(val alertModel: AlertModel, val position: Int) : AlertEvent()
    data class OnItemClicked(val alertModel: AlertModel) : AlertEvent()
    data class OnPageChangeListener(val alertModel: AlertModel, val position: Int) : AlertEvent()
}
