/*
 * Does nothing; PinSheetLayout uses it when onNext is omitted.
 */
package app.activitysheet

internal val DefaultSheetNext = {}
