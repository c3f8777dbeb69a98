package state

/** The app-wide state holder bound in app.di4.AppModule; no member is read yet. */
class AppStateHolder
