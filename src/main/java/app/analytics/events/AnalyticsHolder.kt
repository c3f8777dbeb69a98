/*
 * Wraps one BranchTracker in a public, read-only analytics property.
 */
package app.analytics.events

import analytics.branch.BranchTracker

class AnalyticsHolder(val analytics: BranchTracker)
