/*
 * Declares a single read-only event property of type r0_2 for implementers to supply.
 */
package provider

import com.google.android.gms.measurement.internal.r0_2

interface EventProvider { val event: r0_2 }
