/*
 * Declares a single read-only config property of type s0_2 for implementers to supply.
 */
package provider

import com.google.android.gms.measurement.internal.s0_2

interface ConfigProvider { val config: s0_2 }
