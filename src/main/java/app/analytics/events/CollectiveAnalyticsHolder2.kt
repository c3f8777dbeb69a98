/*
 * Holds a single tracker in a private, read-only field.
 */
package app.analytics.events

import analytics.branch.BranchTracker

class CollectiveAnalyticsHolder2 (private val collectiveAnalytics: BranchTracker)
