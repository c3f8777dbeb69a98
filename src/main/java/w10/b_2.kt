package w10

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Reads and writes Kotlin classes through their constructors and properties. */
class b_2 : JsonAdapter.Factory by KotlinJsonAdapterFactory()
