/*
 * Open exception type that only forwards its message to BaseException.
 */
package exceptions

import serial.BaseException

open class RenderException : BaseException {
    constructor(message: String?, unused: Int) : super(message)
    constructor(message: String) : super(message)
}
