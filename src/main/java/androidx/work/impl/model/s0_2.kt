package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import builtins.DescriptorSupport
import classes.DescriptorSource
import internals.KClassUtils
import serial.DescriptorWrapper
import serial.SerializerDescriptorHolder
import serial.SerializerLookup

/**
 * Several small callbacks merged into one function; [a] selects which body runs.
 */
class s0_2(@JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> WorkSpecDao_Impl.z(input as SQLiteConnection)
            else -> {
                val type = input as DescriptorSource
                var serializer: SerializerDescriptorHolder? = SerializerLookup.findSerializer(type)
                // Fall back to a wrapper only for eligible types
                if (serializer == null) {
                    serializer = if (KClassUtils.isEligible(type)) DescriptorWrapper(type) else null
                }
                if (serializer != null) DescriptorSupport.wrapSerializer(serializer) else null
            }
        }
    }
}
