/*
 * Declares an empty abstract base class with no members or constructor arguments.
 */
package ai

abstract class AiBaseTask
