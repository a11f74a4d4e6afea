// Stand-in for the AndroidWM watermark library's image mark (not served); the app draws no image marks.
package options;

public class ImageOptions {
}
