/*
 * Bundles the state needed to draw with one GL program: a model-view-projection matrix, an
 * eight-float vertex buffer, bounds, an optional texture and handles to shader variables. The
 * companion's linkProgram builds a program id from vertex and fragment source by compiling both
 * through Shader2, then attaching and linking them. A caller can pass such an id to the
 * constructor. The constructor resolves the position attribute and the MVP uniform against that
 * id, plus one optional attribute and one optional uniform when their names are given.
 */
package gl

import android.graphics.RectF
import android.opengl.GLES20
import buffers.FloatBuffers
import opengl.GlConstants
import opengl.MatrixUtil
import glutil.GlLog
import java.nio.FloatBuffer
import texture.Texture

internal class SpriteProgram(
    vertexPositionName: String,
    programId: Int,
    vertexMvpMatrixName: String,
    optionalAttribName: String?,
    optionalUniformName: String?
) {
    val bounds = RectF()
    var matrix: FloatArray
    var program = -1
    var ready = false
    var texture: Texture? = null
    var vertexBuffer: FloatBuffer
    val mvpUniform: ShaderVariable
    val optionalAttrib: ShaderVariable?
    val optionalUniform: ShaderVariable?
    val positionAttrib: ShaderVariable
    val shaders: Array<Shader2> = emptyArray()

    companion object {
        // Any compile error thrown by Shader2 escapes before a program is created.
        @JvmStatic
        fun linkProgram(vertexShaderSource: String, fragmentShaderSource: String): Int {
            val shaders = arrayOf(
                Shader2(GlConstants.VERTEX_SHADER, vertexShaderSource),
                Shader2(GlConstants.FRAGMENT_SHADER, fragmentShaderSource)
            )
            val program = GLES20.glCreateProgram().apply { GlLog.checkError("glCreateProgram") }
            // glCreateProgram returns 0 when it fails, so this check stops the method before any
            // shader is attached.
            if (program == 0) {
                throw RuntimeException("Could not create program")
            }
            for (shader in shaders) {
                GLES20.glAttachShader(program, shader.handle)
                GlLog.checkError("glAttachShader")
            }

            GLES20.glLinkProgram(program)
            val status = IntArray(1)
            GLES20.glGetProgramiv(program, GlConstants.LINK_STATUS, status, 0)
            // A failed link deletes the program before throwing, so only a linked id is ever
            // returned.
            if (status[0] != GLES20.GL_TRUE) {
                val info = GLES20.glGetProgramInfoLog(program)
                GLES20.glDeleteProgram(program)
                throw RuntimeException("Could not link program: $info")
            }

            return program
        }
    }

    /**
     * Variables are looked up in programId; the program field keeps its -1 default here.
     */
    init {
        matrix = MatrixUtil.copy(GlLog.IDENTITY_MATRIX)
        // A null name leaves the matching optional variable null instead of looking it up.
        optionalUniform = if (optionalUniformName == null) null else {
            ShaderVariable(programId, ShaderVariable.Kind.UNIFORM, optionalUniformName)
        }
        vertexBuffer = FloatBuffers.allocate(8)
        optionalAttrib = if (optionalAttribName == null) null else {
            ShaderVariable(programId, ShaderVariable.Kind.ATTRIB, optionalAttribName)
        }
        positionAttrib = ShaderVariable(programId, ShaderVariable.Kind.ATTRIB, vertexPositionName)
        mvpUniform = ShaderVariable(programId, ShaderVariable.Kind.UNIFORM, vertexMvpMatrixName)
    }
}
