package app.home

import a9.a_2
import com.inmobi.media.b70
import com.inmobi.media.bm_2
import com.inmobi.media.r3_2
import com.nornezo.lorvetix.layer.data.core.FileRepository
import n9.o0_2
import n9.o_2
import app.data.entity.MyFile
import s9.e0_2
import t9.j
import u9.f
import java.security.GeneralSecurityException
import kotlin.jvm.internal.Intrinsics

class Ed25519PublicKeyManager :
    FileRepository.FileInitializer,
    o_2.a_2 {
    
    override fun configure(file: MyFile) {
        file.locked = 1
    }
    
    // Serializes an Ed25519 public key into its proto key form.
    @Throws(GeneralSecurityException::class)
    override fun c(format: a_2): o0_2 {
        val keyFormat = format as j
        val keyValue = f.a(keyFormat).g()
        val outputPrefix = f.g.c(keyFormat.a.a)
        
        return o0_2.a(
            "type.googleapis.com/google.crypto.tink.Ed25519PublicKey",
            keyValue,
            e0_2.b_2.ASYMMETRIC_PUBLIC,
            outputPrefix,
            keyFormat.d
        )
    }
    
    companion object {
        
        @JvmStatic
        fun concat(value: b70, tag: String, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }
        
        @JvmStatic
        fun appendDifference(builder: StringBuilder, first: Int, second: Int, suffix: String): String {
            builder.append(first - second)
            builder.append(suffix)
            return builder.toString()
        }
        
        @JvmStatic
        fun iterate(iterable: Iterable<*>?, iterableName: String, function: ((Any?) -> Any?)?, functionName: String): Iterator<*> {
            Intrinsics.checkNotNullParameter(iterable, iterableName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return iterable!!.iterator()
        }
        
        @JvmStatic
        fun logWithPrefix(prefix: String, report: r3_2, logger: bm_2, tag: String) {
            logger.a(tag, StringBuilder(prefix).append(report).toString())
        }
    }
}
