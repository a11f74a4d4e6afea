/*
 * Finds a KSerializer for a KType in a SerialModule. It first tries the serializer caches, then
 * the class's own or parametrized serializer, then a contextual one registered in the module, and
 * lastly an InterfaceSerializer for interfaces. A type marked nullable gets the result wrapped
 * with nullable. Null means no serializer was found. For example, List<String>? has a single type
 * argument, so it takes the parametrized nullable path.
 */
package serial

import com.unity3d.services.core.di.b2_2
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import serialbuiltins.nullable
import serialmodules.SerialModule
import serialutil.isInterface
import serialutil.kclassOf

@Suppress("UNCHECKED_CAST")
fun findSerializer(module: SerialModule, type: KType, allowFallback: Boolean): KSerializer<Any?>? {
    val clazz = kclassOf(type);

    val isNullable = type.isMarkedNullable;
    // Any star projection, such as List<*>, throws at once, because each argument needs a concrete
    // type in order to find its own serializer.
    val typeArguments = type.arguments
        .map { typeProjection ->
            typeProjection.type
                ?: throw IllegalArgumentException(
                    "Star projections in type arguments are not allowed, but had ${typeProjection.type}"
                )
        }

    val contextualSerializer: KSerializer<out Any?>? =
        // Look in the serializer caches first; interfaces with a serializer in the module skip the cache
        if (typeArguments.isEmpty()) {
            // An interface with a contextual serializer skips the cache, so the module's
            // registration takes priority over any cached serializer.
            if (isInterface(clazz) && module.findContextual(clazz) != null)
                null
            else if (isNullable)
                nullableSerializerCache.get(clazz)
            else
                serializerCache.get(clazz)
        }
        else if (module.hasInterfaceContextuals()) {
            null
        }
        else
            if (isNullable) {
                // The cache returns a Result, and getOrNull turns a failed lookup into null so the
                // search continues below.
                nullableParametrizedSerializerCache.get(clazz, typeArguments).getOrNull()
            }
            else {
                parametrizedSerializerCache.get(clazz, typeArguments).getOrNull()
            }

    if (contextualSerializer != null) {
        return contextualSerializer as KSerializer<Any?>
    }

    val baseSerializer =
        if (typeArguments.isEmpty()) {
            SerializerLookup.serializerOrNull(clazz)
                // Check serializers registered in the module
                ?: module.findContextual(clazz)
                ?: if (isInterface(clazz)) InterfaceSerializer(clazz) else null
        } else {
            // If any type argument has no serializer, the whole lookup returns null here instead
            // of trying the module or interface fallbacks.
            val argSerializers = SerializerLookup.serializersForParameters(module, typeArguments, allowFallback)
                ?: return null
            SerializerLookup.parametrizedSerializerOrNull(clazz, argSerializers, b2_2(typeArguments, 1))
                // Check serializers registered in the module
                ?: module.findContextual(clazz, argSerializers)
                ?: if (isInterface(clazz)) InterfaceSerializer(clazz) else null
        }

    // The lambda parameter is the serializer found, not a class; it is wrapped with nullable only
    // when the requested type is marked nullable.
    return baseSerializer
        ?.let { clazz ->
            if (isNullable)
                nullable(clazz as KSerializer<Any>)
            else
                clazz as KSerializer<Any?>
        }
}
