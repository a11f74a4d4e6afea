/*
 * Plain holder of public fields for one item's Uri, album, file and position, with no logic.
 */
package com.nornezo.lorvetix.imageselector;

import android.net.Uri;

import app.data.entity.Image2;
import app.data.entity.MyFile;

public final class UriItemHolder {
    public Uri uri;
    public Image2 album;
    public MyFile file;
    public int position;
}
