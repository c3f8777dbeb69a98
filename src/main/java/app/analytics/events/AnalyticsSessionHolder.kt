package app.analytics.events

import analytics.branch.BranchTracker
import session.UserSession

/**
 * Keeps a tracker and the user session privately and declares no members.
 */
class AnalyticsSessionHolder(
    private val mixpanelAnalyticsEngine: BranchTracker,
    private val userSession: UserSession,
)
