package app.home.viewmodel

/** The home screens import the home view model under this name as well. */
typealias HomeViewModel2 = HomeViewModel
