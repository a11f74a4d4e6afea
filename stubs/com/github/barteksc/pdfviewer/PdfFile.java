// Stand-in for AndroidPdfViewer's PdfFile (the library is not served): the pages' layout as shown; a view that shows
// one page at a time across its width has no secondary (sideways) page offset.
package com.github.barteksc.pdfviewer;

public class PdfFile {
    public float getSecondaryPageOffset(int pageIndex, float zoom) {
        return 0f;
    }
}
