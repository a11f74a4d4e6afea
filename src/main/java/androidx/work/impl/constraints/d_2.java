/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package androidx.work.impl.constraints;

public final class d_2 {}
