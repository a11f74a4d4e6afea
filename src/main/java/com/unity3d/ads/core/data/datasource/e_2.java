/*
 * Declares an empty final class with no fields or methods.
 */
package com.unity3d.ads.core.data.datasource;

public final class e_2 {
}
