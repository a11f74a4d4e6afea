/*
 * Matrix helpers; copy returns a new array cloned from the given matrix.
 */
package opengl

object MatrixUtil {

    fun copy(matrix: FloatArray): FloatArray = matrix.clone()
}
