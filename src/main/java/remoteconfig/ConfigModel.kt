package remoteconfig

/** A configuration; ModelMappers.getDefaultConfig hands out a fresh one per call. */
class ConfigModel
