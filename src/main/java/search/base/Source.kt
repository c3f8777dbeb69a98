package search.base

import portal.Portal

/**
 * Marker type that adds no members beyond those inherited from Portal.
 */
interface Source : Portal
