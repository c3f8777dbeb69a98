package search.base

import portal.Hub

/**
 * Marker type that adds no members beyond those inherited from Hub.
 */
interface Source : Hub
