/*
 * Does nothing; PinSheetLayout uses it when no onBack is given.
 */
package app.activitysheet

internal val DefaultSheetBack = {}
