/*
 * Events the permission fallback sheet sends to its caller through onEvent.
 */
package welrotra.bottomsheet

sealed class PermissionFallbackEvent {
  object DismissEvent : PermissionFallbackEvent()
  object ButtonClickEvent : PermissionFallbackEvent()
  data class OnVisibilityChanges(val visible: Boolean) : PermissionFallbackEvent()
}
