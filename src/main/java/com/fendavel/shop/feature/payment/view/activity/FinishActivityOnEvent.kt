/*
 * Makes a handler that finishes the activity on any search event and ignores what the event
 * contains.
 */
package com.fendavel.shop.feature.payment.view.activity

import alerts.SearchEvent

internal fun FinishActivityOnEvent(activity: AstroBalanceHistoryActivity): (SearchEvent) -> Unit = { activity.finish() }
