package app.config.model

import app.config2.KeyResolver
import com.google.gson.FieldNamingStrategy
import com.google.gson.annotations.SerializedName as FieldKey
import java.lang.reflect.Field

/**
 * Gson field naming strategy that takes the name from a resolved @FieldKey value,
 * falling back to the field's own name.
 */
class FieldNamer : FieldNamingStrategy {

    override fun translateName(field: Field): String {
        return field.declaredAnnotations.firstNotNullOfOrNull { annotation ->
            (annotation as? FieldKey)?.let { KeyResolver.resolve(it.value) }
        } ?: field.name
    }
}
