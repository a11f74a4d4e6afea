/*
 * Plain mutable holder of public fields with no logic; callers set and read them directly.
 */
package com.nornezo.lorvetix.imageselector;

import app.data.entity.Image2;
import app.data.entity.MyFile;

public final class FolderItemHolder {
    public Image2 album;
    public Image2 image;
    public String uri;
    public int rotation;
    public String title;
    public MyFile file;
    public int position;
}
