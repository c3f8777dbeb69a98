package app.analytics.events

import analytics.branch.BranchTracker
import session.UserSession

/**
 * Keeps a tracker and the user session for the order monitoring events.
 */
class AnalyticsSessionHolder(
    val mixpanelAnalyticsEngine: BranchTracker,
    val userSession: UserSession,
)
