package composesettings

/** Settings that a composition hands down through ComposeLocals.localSettings. */
class ComposeSettings
