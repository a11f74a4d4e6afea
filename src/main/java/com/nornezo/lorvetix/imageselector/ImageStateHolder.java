/*
 * Holds a reference to an ImageSelectorFragment and has no behavior of its own.
 */
package com.nornezo.lorvetix.imageselector;

public final class ImageStateHolder {
    public final ImageSelectorFragment state;

    public ImageStateHolder(ImageSelectorFragment state) {
        this.state = state;
    }
}
