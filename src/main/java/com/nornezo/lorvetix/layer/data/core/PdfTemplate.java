package com.nornezo.lorvetix.layer.data.core;

/** How images are laid out on the PDF's pages: one a page (FREE), or a grid of rows x columns, each image at most imageWidth x imageHeight points (negative: no limit). */
public enum PdfTemplate {
    FREE(1, 1, -1f, -1f, "Free"),
    ID_CARD(2, 1, 243f, 153f, "ID card"),
    TWO_PER_PAGE(2, 1, -1f, -1f, "2 per page"),
    FOUR_PER_PAGE(2, 2, -1f, -1f, "4 per page");

    private final int row;
    private final int col;
    private final float imageWidth;
    private final float imageHeight;
    public final String templateName;
    public final int templateResId = 0;

    PdfTemplate(int row, int col, float imageWidth, float imageHeight, String templateName) {
        this.row = row;
        this.col = col;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.templateName = templateName;
    }

    public int getRow() { return row; }

    public int getCol() { return col; }

    public float getImageWidth() { return imageWidth; }

    public float getImageHeight() { return imageHeight; }
}
