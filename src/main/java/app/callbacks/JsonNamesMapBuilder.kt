/*
 * Lazily computes a value chosen by the kind number. Kind 0 forwards an XML parser and its context
 * to a static helper. Any other kind builds a map from each alternative JSON name to the index of
 * the descriptor element that declares it. The map keeps insertion order, so names appear in
 * element order and, within one element, in annotation order.
 */
package app.callbacks

import com.inmobi.media.ph0
import jsonformat.AnnotationOwner
import jsonformat.JsonNamesAnnotation
import jsoninternal.DescriptorChecks
import jsoninternal.DuplicateNameException
import kotlin.jvm.functions.Function0
import org.xmlpull.v1.XmlPullParser
import serialdesc.DescriptorAnnotations
import serialdesc.PrimitiveKindHolder

class JsonNamesMapBuilder(
    val descriptor: Any?,
    val context: Any?,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return ph0.b(
                descriptor as XmlPullParser,
                context as ph0
            )
            else -> {
                val desc = descriptor as DescriptorAnnotations
                val context = context as AnnotationOwner
                val builder = LinkedHashMap<String, Int>()

                DescriptorChecks.validate(desc, context)

                // 遍历描述符的所有元素
                for (i in 0 until desc.elementCount()) {
                    val annotations = desc.elementAnnotations(i) as Iterable<*>

                    // 查找 JsonNames 注解
                    val jsonNames = annotations
                        .filterIsInstance<JsonNamesAnnotation>()
                        .singleOrNull()

                    // Elements without exactly one names annotation add nothing, since
                    // singleOrNull yields null for zero or several matches.
                    jsonNames?.names()?.forEach { name ->
                        val elementKind = when {
                            desc.getKind() == PrimitiveKindHolder.EnumKind -> "enum value"
                            else -> "property"
                        }

                        // 检查是否有重复名称
                        if (name in builder) {
                            // A name claimed by two elements stops the build. For example, if
                            // element 0 already mapped 'id', element 2 offering 'id' throws, and
                            // the message names both elements.
                            val existingIndex = builder.getValue(name)
                            throw DuplicateNameException(
                                "The suggested name '$name' for $elementKind " +
                                        "${desc.elementName(i)} is already one of the names for " +
                                        "$elementKind ${desc.elementName(existingIndex)}" +
                                        "$desc"
                            )
                        }

                        builder[name] = i
                    }
                }

                return if (builder.isEmpty()) emptyMap<String, Int>() else builder
            }
        }
    }
}
