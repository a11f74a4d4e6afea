package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import descriptors.SerialDescriptorBuilder
import kotlin.collections.a_2
import serial.SealedClassInfo

/**
 * Several small callbacks merged into one function; [a] selects which body runs on the captured [b].
 */
class q0_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> WorkSpecDao_Impl.j(b as String, input as SQLiteConnection)
            1 -> a_2.a(b as a_2, input)
            else -> {
                val serializer = b as SealedClassInfo
                val builder = input as SerialDescriptorBuilder
                // One element per named subclass serializer
                for ((name, entrySerializer) in serializer.serializersByName) {
                    SerialDescriptorBuilder.element(builder, name, entrySerializer.descriptor)
                }
                Unit
            }
        }
    }
}
