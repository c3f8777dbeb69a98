/*
 * Does nothing; PinSheetLayout uses it when no action is given.
 */
package app.activitysheet

internal val DefaultSheetAction = {}
