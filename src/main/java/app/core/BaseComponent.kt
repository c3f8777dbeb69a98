package app.core

/** The hub a feature module binds in the PortalNavigator (see portal.Hub). */
typealias BaseComponent = portal.Hub
