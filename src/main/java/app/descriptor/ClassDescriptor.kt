package app.descriptor

/** The descriptor of a class, as the reflection scopes resolve it. */
interface ClassDescriptor
