package app.home.viewmodel

/** The global home screen and its actions import the home view model under this name. */
typealias GlobalHomeViewModel = HomeViewModel
