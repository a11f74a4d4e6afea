/*
 * Acts as a one-argument callback whose behaviour depends on which constructor built it. The
 * no-argument form forwards the record to a static helper, while the serializer form clears the
 * entries of a descriptor builder.
 */
package app.callbacks

import com.inmobi.media.b70
import com.inmobi.media.j70
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics
import serialdesc.SerialDescriptorBuilder
import serializers.OwnerSerializer

class DescriptorFactory : Function1<Any?, Any?> {
    val kind: Int

    constructor() {
        kind = 0
    }

    constructor(owner: OwnerSerializer) {
        kind = 1
    }

    override fun invoke(record: Any?): Any? = when (kind) {
        0 -> b70.b(record as j70)
        else -> {
            val builder = record as SerialDescriptorBuilder
            Intrinsics.checkNotNullParameter(builder, "\$this\$buildSerialDescriptor")
            builder.entries = emptyList()
            Unit
        }
    }
}
