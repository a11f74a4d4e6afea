// Stand-in for the ColorPicker library (com.github.dhaval2404:colorpicker, not served): ColorShape, the shape of the
// colour swatches (SQAURE is the library's own spelling).
package g4;

public enum a_2 {
    CIRCLE, SQAURE
}
