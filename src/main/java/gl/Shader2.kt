/*
 * Compiles one GL shader of the given type from source while being constructed, and exposes the
 * result as handle. A failed compile throws with the info log and source, so a constructed
 * instance always holds a compiled shader.
 */
package gl

import android.opengl.GLES20
import opengl.GlConstants
import glutil.GlLog

internal class Shader2 (type: Int, source: String) {
    val handle: Int

    init {
        val shader = GLES20.glCreateShader(type).also { GlLog.checkError("glCreateShader type=$type") }
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GlConstants.COMPILE_STATUS, status, 0)
        // A zero status means the compile failed; the shader is deleted before throwing so its
        // handle is not left behind.
        if (status[0] == 0) {
            val msg = buildString {
                append("Could not compile shader ").append(type).append(": '")
                append(GLES20.glGetShaderInfoLog(shader)).append("' source: ").append(source)
            }
            GLES20.glDeleteShader(shader)
            throw RuntimeException(msg)
        }
        handle = shader
    }
}
