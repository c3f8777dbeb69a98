/*
 * Does nothing; SetupPinBottomSheet uses it when onClose is omitted.
 */
package app.activitysheet

internal val DefaultSheetClose = {}
