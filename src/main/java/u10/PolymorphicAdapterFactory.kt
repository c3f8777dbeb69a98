package u10

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Reads and writes subtypes of [baseType] by the label stored under [labelKey]: the labels and
 * subtypes pair up by index; [fallback] reads unknown labels (null: they fail).
 */
class PolymorphicAdapterFactory(
    private val baseType: Class<*>,
    private val labelKey: String,
    private val labels: List<String>,
    private val subtypes: List<Type>,
    private val fallback: JsonAdapter<Any>?,
) : JsonAdapter.Factory {
    /** The same factory with one more subtype. */
    fun withSubtype(subtype: Class<*>, label: String): PolymorphicAdapterFactory = PolymorphicAdapterFactory(baseType, labelKey, labels + label, subtypes + subtype, fallback)

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        @Suppress("UNCHECKED_CAST")
        var factory = PolymorphicJsonAdapterFactory.of(baseType as Class<Any>, labelKey)
        labels.forEachIndexed { i, label -> factory = factory.withSubtype(subtypes[i] as Class<*>, label) }
        if (fallback != null) factory = factory.withFallbackJsonAdapter(fallback)
        return factory.create(type, annotations, moshi)
    }
}
