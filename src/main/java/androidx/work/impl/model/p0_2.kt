/*
 * Picks one of three bodies by a, each casting the captured b and the input to the types that body
 * expects. Kind 0 returns the result of WorkSpecDao_Impl.p for b as a String and the connection.
 * Kind 1 finishes a TakeOnePhotoActivity. Any other kind fills a descriptor builder for a
 * sealed-class serializer.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import builtins.DescriptorSupport
import com.nornezo.lorvetix.activity.TakeOnePhotoActivity
import descriptors.ContextualDescriptorFactory
import descriptors.ElementDescriptor
import descriptors.PrimitiveKindHolder
import descriptors.SerialDescriptorBuilder
import internals.StringSerializerHolder
import serial.SealedClassInfo

/**
 * Several small callbacks merged into one function; [a] selects which body runs on the captured [b].
 */
class p0_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        // a is fixed at construction, and any a other than 0 or 1 goes to the else branch.
        return when (a) {
            0 -> WorkSpecDao_Impl.p(b as String, input as SQLiteConnection)
            1 -> {
                val activity = b as TakeOnePhotoActivity
                activity.finish()
                // This kind returns null, while the else branch returns Unit.
                null
            }
            else -> {
                val serializer = b as SealedClassInfo
                val builder = input as SerialDescriptorBuilder
                DescriptorSupport.stringSerializer(String.Companion)
                SerialDescriptorBuilder.element(builder, "type", StringSerializerHolder.descriptor)
                // The "value" element is added after "type". Its descriptor name embeds the base
                // class simple name, so a base class Shape gives
                // "kotlinx.serialization.Sealed<Shape>". q0_2 with kind 2 is its builder action
                // and adds one element per entry in serializersByName.
                SerialDescriptorBuilder.element(
                    builder,
                    "value",
                    ContextualDescriptorFactory.build(
                        "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">",
                        PrimitiveKindHolder.Plain.INSTANCE,
                        emptyArray<ElementDescriptor>(),
                        q0_2(serializer, 2)
                    )
                )
                // The sealed serializer's annotations are copied onto the builder after both
                // elements are added.
                builder.annotations = serializer.annotations
                Unit
            }
        }
    }
}
