package app.platform

/** The base of the platform helpers (app.compat.BuildVersion); written from that one subclass. */
open class BasePlatform
