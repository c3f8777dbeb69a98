package app.mapper

import app.request.MapperContext

/** Maps a model to the string value it holds. */
class ModelFieldMapper : ValueMapper<ub0.t_2, String?> {
    /**
     * Returns null when the model's field is null.
     */
    override fun map(model: ub0.t_2, context: MapperContext): String? {
        return model.i
    }
}
