/*
 * Holds mutable options for a PDF export: metadata strings, scale and orientation, page and image
 * lists, and margins. By default autoRotate is on, compression is off, the left and top margins
 * are 0, and the right and bottom margins are 30. color is transient, so Java serialization skips
 * it.
 */
package com.nornezo.lorvetix.layer.data.core;

import java.awt.Color;

import java.util.ArrayList;

public final class PdfExportSettings {
    public PdfTemplate template;
    public String title;
    public String subject;
    public String keywords;
    public String author;
    public float scale;
    public PdfPageOrientation orientation;
    public boolean autoRotate = true;
    public boolean fitToPage;
    public boolean compressed = false;
    public String header;
    public int pageCount;
    public transient Color color;
    public ArrayList pages;
    public String fileName;
    public ArrayList images;
    public float marginLeft = 0.0f;
    public float marginTop = 0.0f;
    public float marginRight = 30.0f;
    public float marginBottom = 30.0f;

    /** The file name under the other version's name (app/listeners/DialogClickListener). */
    public String getText() { return fileName; }
}
