package app.reflect

import na0.z_2
import v90.h

// Function reference to z_2.e, taking the deserializer and the function proto.
object LoadFunctionReference : (
    z_2,
    h
) -> Any? by z_2::e
