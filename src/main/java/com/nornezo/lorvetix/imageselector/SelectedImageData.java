/*
 * Serializable record of one picked item: an external URI string, or the id of a scan image or of
 * a file, plus a rotation. A missing image or file is stored as -1, which parseSelectedImages
 * treats as absent.
 */
package com.nornezo.lorvetix.imageselector;

import app.data.entity.Image2;
import app.data.entity.MyFile;

public class SelectedImageData {

    String photo;
    int scanId = -1;
    int myFileId = -1;

    int rotate = 0;

    /**
     * The URI is stored as given, and each id falls back to -1 when its object is null.
     */
    public SelectedImageData(String uri, Image2 image, MyFile f, int rotate) {
        this.photo = uri;
        scanId = image == null ? -1 : image.id;
        myFileId = f == null ? -1 : f.id;
        this.rotate = rotate;
    }

}
