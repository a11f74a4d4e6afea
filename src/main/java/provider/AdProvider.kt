/*
 * Declares a single read-only ad property of type n1_2 for implementers to supply.
 */
package provider

import dramerex.n1_2

interface AdProvider { val ad: n1_2 }
