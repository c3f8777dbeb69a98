/*
 * Does nothing; SetupPinBottomSheet uses it when onDismiss is omitted.
 */
package app.activitysheet

internal val DefaultSheetDismiss = {}
