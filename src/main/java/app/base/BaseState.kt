package app.base

import portal.Hub

/** What a feature's hub state extends: a hub bound in PortalNavigator. */
typealias BaseState = Hub
