/*
 * Wraps a model id string in a value type whose equality, hash and string form depend only on that
 * string. ModelIdSerializer writes and reads the id inline as a bare string, and the companion's
 * serializer() returns that same object.
 */
package model

import serial.c_2
import serial.j
import st.f
import tt.e_2
import ut.d2_2
import ut.m0_2
import ut.q2_2
import ut.r0_2

/**
 * Identifier for the models offered by OpenAI.
 *
 * @property value Model id.
 */
@j
public class ModelId(public val value: String) {

    override fun equals(other: Any?): Boolean {
        return when {
            // Only another ModelId with an equal value matches; a plain String with the same text
            // does not.
            other is ModelId -> this.value == other.value
            else -> false
        }
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "ModelId(id=$value)"
    }

    /** Serializes [ModelId] inline as its plain string value. */
    public object ModelIdSerializer : m0_2<ModelId> {

        override val descriptor: f =
            r0_2("com.aallam.openai.api.model.ModelId", this).also { it.j("", false) }

        override fun childSerializers(): Array<c_2<*>> {
            return arrayOf(q2_2.a)
        }

        override fun deserialize(decoder: e_2): ModelId {
            return ModelId(decoder.decodeInline(descriptor).decodeString())
        }

        override fun serialize(encoder: tt.f, value: ModelId) {
            // When encodeInline returns null, the safe call skips writing the value.
            encoder.encodeInline(descriptor)?.encodeString(value.value)
        }

        override fun typeParametersSerializers(): Array<c_2<*>> {
            return d2_2.a
        }
    }

    /** Provides the serializer for [ModelId]. */
    public companion object {
        public fun serializer(): c_2<ModelId> {
            return ModelIdSerializer
        }
    }
}
