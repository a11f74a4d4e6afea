package app.home

import com.nornezo.lorvetix.layer.data.core.FileRepository
import app.data.entity.MyFile
import kotlin.jvm.internal.Intrinsics

// R8 merged the my-files lock (FileInitializer) with Tink's Ed25519 key manager and InMobi log helpers; those library
// internals are not built, the app's lock is.
class Ed25519PublicKeyManager :
    FileRepository.FileInitializer {
    
    override fun configure(file: MyFile) {
        file.locked = 1
    }
    
    companion object {
        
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
    }
}
