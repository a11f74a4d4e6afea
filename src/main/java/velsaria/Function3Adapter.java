/*
 * Final class implementing Kotlin's three-argument function interface as a raw type.
 */
package velsaria;

import kotlin.jvm.functions.Function3;

public final class Function3Adapter implements Function3 {
}
