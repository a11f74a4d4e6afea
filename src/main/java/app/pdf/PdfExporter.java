/*
 * Builds a PDF from a list of image files with OpenPDF, driven entirely by one settings object.
 * writePages picks one of two layouts. The FREE template gives each image its own page, turned
 * when needsRotation says so and centred by fitImageRect. Every other template fills a grid of
 * rows by columns per page. createDocument sets the page size from getPageRect and the margins
 * from getMargins, then attaches a PageDecorator. That decorator paints every finished page and
 * draws the marks tiles whose layer equals that page's 0-based index, so marks must be assigned
 * before writePages runs.
 */
package app.pdf;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;

import app.util.text.StringDecoder;

import java.awt.Color;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;
import com.nornezo.lorvetix.layer.data.core.PdfPageOrientation;
import com.nornezo.lorvetix.layer.data.core.PdfTemplate;
import com.nornezo.lorvetix.layer.data.core.ScanService;
import com.nornezo.lorvetix.layer.data.core.PageSize;
import com.nornezo.lorvetix.layer.data.core.PdfExportSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class PdfExporter {
    /**
     * Bitmaps drawn over pages by PageDecorator; null means none. Each tile's layer is compared
     * with the 0-based index of the page being finished.
     */
    public ArrayList<BitmapTile> marks = null;
    /**
     * Fields are used by role, not by name: author is the output file path, keywords the
     * encryption password, subject the page-size key, autoRotate switches margins on, fitToPage
     * enables the header footer text, and compressed enables tiled fileName text whose font size
     * is pageCount and whose transparency is scale.
     */
    public PdfExportSettings options;

    public PdfExporter(PdfExportSettings pdfExportSettings) {
        this.options = pdfExportSettings;
    }

    /**
     * Centers the image in a box of the given size, scaling it down where needed.
     * A negative maximum size means the image is only scaled when it does not fit the box.
     */
    public static RectF fitImageRect(RotatedImage rotatedImage, float boxWidth, float boxHeight, float maxWidth, float maxHeight) {
        Image image = rotatedImage.image;
        // A negative maximum means the box alone limits the size.
        if (maxWidth < 0.0f || maxHeight < 0.0f) {
            // Already fits, so it is centred at natural size and not rescaled. Example: box
            // 500x700 and image 300x400 give left 100, top 150, and the rect (100, 150, 400, 550).
            if (rotatedImage.getRotatedWidth() <= boxWidth && rotatedImage.getRotatedHeight() <= boxHeight) {
                float width = boxWidth - rotatedImage.getRotatedWidth();
                float height = boxHeight - rotatedImage.getRotatedHeight();
                float left = width / 2.0f;
                float top = height / 2.0f;
                return new RectF(left, top, boxWidth - left, boxHeight - top);
            }
            // Taking the smaller ratio makes both sides fit and keeps the aspect. Example: image
            // 1000x500 in box 500x700 gives min(0.5, 1.4) = 0.5, so 500x250 with left 0 and top
            // 225.
            float min = Math.min(boxWidth / rotatedImage.getRotatedWidth(), boxHeight / rotatedImage.getRotatedHeight());
            float rotatedWidth = rotatedImage.getRotatedWidth() * min;
            float rotatedHeight = rotatedImage.getRotatedHeight() * min;
            image.scaleToFit(rotatedWidth, rotatedHeight);
            float left = (boxWidth - rotatedWidth) / 2.0f;
            float top = (boxHeight - rotatedHeight) / 2.0f;
            return new RectF(left, top, boxWidth - left, boxHeight - top);
        }
        // With a positive maximum, the factor compares the image to that maximum instead of the
        // box.
        float min2 = Math.min(maxWidth / rotatedImage.getRotatedWidth(), maxHeight / rotatedImage.getRotatedHeight());
        // A factor above 1 means the image is smaller than the maximum, so it keeps its natural
        // size and is centred in the box.
        if (!(min2 <= 1.0f)) {
            float width2 = boxWidth - rotatedImage.getRotatedWidth();
            float height2 = boxHeight - rotatedImage.getRotatedHeight();
            float left = width2 / 2.0f;
            float top = height2 / 2.0f;
            return new RectF(left, top, boxWidth - left, boxHeight - top);
        }
        // Capped at the maximum. Example: max 200x200 and image 400x100 give factor min(0.5, 2) =
        // 0.5, so 200x50.
        float rotatedWidth2 = rotatedImage.getRotatedWidth() * min2;
        float rotatedHeight2 = rotatedImage.getRotatedHeight() * min2;
        image.scaleToFit(rotatedWidth2, rotatedHeight2);
        float left = (boxWidth - rotatedWidth2) / 2.0f;
        float top = (boxHeight - rotatedHeight2) / 2.0f;
        return new RectF(left, top, boxWidth - left, boxHeight - top);
    }

    /**
     * Margins are symmetric: margins.x is used for left and right, margins.y for top and bottom.
     * The page background is set fully transparent here; PageDecorator paints white underneath
     * instead.
     */
    public final Document createDocument() throws Exception {
        Rectangle rectangle = new Rectangle(getPageRect());
        rectangle.setBackgroundColor(new Color(0, 0, 0, 0));
        PointF margins = getMargins();
        Document document = new Document(rectangle, margins.x, margins.y, margins.x, margins.y);
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(new File(this.options.author)));
        writer.setPageEvent(new PageDecorator());
        if (!TextUtils.isEmpty(this.options.keywords)) {
            byte[] bytes = this.options.keywords.getBytes(StandardCharsets.UTF_8);
            // The same bytes serve as both user and owner password. Encryption must be set before
            // the document is opened, which writePages does after this returns.
            writer.setEncryption(bytes, bytes, 2052, 2);
        }
        return document;
    }

    public final PointF getMargins() {
        // Margins apply only when autoRotate is true; otherwise the content reaches the page
        // edges.
        return !this.options.autoRotate ? new PointF(0.0f, 0.0f) : new PointF(this.options.marginLeft, this.options.marginTop);
    }

    public final Rectangle getPageRect() {
        ScanService.getInstance();
        // The page size is looked up from options.subject; the getInstance result above is not
        // used.
        PageSize pageSize = ScanService.getPageSize(this.options.subject);
        Rectangle rectangle = new Rectangle(pageSize.width, pageSize.height);
        switch (this.options.orientation) {
            case LANDSCAPE:
                // Landscape swaps the page's width and height.
                rectangle.rotate();
                return rectangle;
            default:
                return rectangle;
        }
    }

    /**
     * LANDSCAPE always yields true and PORTRAIT false. Any other orientation turns the page only
     * when the image does not fit and the image and page differ in shape, one wide and the other
     * tall. Square images never qualify, because both shape tests then need the page to be
     * strictly wide and strictly tall at once. Example: an 800x600 image on a 595x842 page gives
     * true.
     */
    public final boolean needsRotation(RotatedImage rotatedImage, Rectangle rectangle) {
        PdfPageOrientation orientation = this.options.orientation;
        return orientation == PdfPageOrientation.LANDSCAPE || orientation != PdfPageOrientation.PORTRAIT
                && (!(rotatedImage.getRotatedWidth() <= rectangle.getWidth()) || !(rotatedImage.getRotatedHeight() <= rectangle.getHeight()))
                && (!(rotatedImage.getRotatedWidth() <= rotatedImage.getRotatedHeight()) || !(rectangle.getWidth() <= rectangle.getHeight()))
                && (!(rotatedImage.getRotatedWidth() >= rotatedImage.getRotatedHeight()) || !(rectangle.getWidth() >= rectangle.getHeight()));
    }

    /**
     * pageCount starts at 0 and goes up after each page, so inside onEndPage it is the index of
     * the page being finished. createDocument makes a fresh instance per document.
     */
    public final class PageDecorator extends PdfPageEventHelper {
        public int pageCount = 0;

        @Override
        public final void onEndPage(PdfWriter pdfWriter, Document document) {
            Rectangle pageSize = document.getPageSize();
            // Filled under the content so each page is opaque white despite the transparent page
            // rectangle.
            PdfContentByte directContentUnder = pdfWriter.getDirectContentUnder();
            directContentUnder.setColorFill(Color.WHITE);
            directContentUnder.rectangle(pageSize.getLeft(), pageSize.getBottom(), pageSize.getWidth(), pageSize.getHeight());
            directContentUnder.fill();
            pdfWriter.getDirectContent();
            if (PdfExporter.this.options.fitToPage) {
                PdfContentByte directContent = pdfWriter.getDirectContent();
                Rectangle pageSize2 = document.getPageSize();
                try {
                    directContent.beginText();
                    // The header text is right-aligned (alignment 2), 10 points in from the right
                    // and bottom edges, in the default 14-point font at half opacity.
                    directContent.setFontAndSize(BaseFont.createFont(), 14.0f);
                    directContent.setColorFill(new Color(80, 80, 80, 80));
                    PdfGState pdfGState = new PdfGState();
                    pdfGState.setFillOpacity(0.5f);
                    directContent.setGState(pdfGState);
                    directContent.showTextAligned(2, PdfExporter.this.options.header, pageSize2.getRight() - 10.0f, 10.0f, 0.0f);
                    directContent.endText();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            PdfContentByte directContent2 = pdfWriter.getDirectContent();
            Rectangle pageSize3 = document.getPageSize();
            if (PdfExporter.this.options.compressed) {
                try {
                    directContent2.beginText();
                    directContent2.setFontAndSize(BaseFont.createFont(StringDecoder.xorDecode(new byte[]{}, new byte[]{}),
                            StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false), PdfExporter.this.options.pageCount);
                    directContent2.setColorFill(PdfExporter.this.options.color);
                    PdfGState pdfGState2 = new PdfGState();
                    // Opacity is 1 - scale/255, so scale 0 is opaque and 255 invisible; for
                    // example, 102 gives 0.6.
                    pdfGState2.setFillOpacity(1.0f - (PdfExporter.this.options.scale / 255.0f));
                    directContent2.setGState(pdfGState2);
                    int size = PdfExporter.this.options.pageCount;
                    // Repeat the text diagonally over the whole page
                    int columns = ((int) (pageSize3.getWidth() / (PdfExporter.this.options.fileName.length() * size))) + 1;
                    // The step on both axes is text length times font size. Example: a
                    // 10-character fileName at size 20 gives step 200; on a 595x842 page, columns
                    // = 2+1 = 3 and rows = 4+1 = 5. The loops below are inclusive, so 4 by 6
                    // copies are drawn.
                    int rows = ((int) (pageSize3.getHeight() / (PdfExporter.this.options.fileName.length() * size))) + 1;
                    for (int row = 0; row <= rows; row++) {
                        for (int column = 0; column <= columns; column++) {
                            String text = PdfExporter.this.options.fileName;
                            // Each copy is centred (alignment 1) on its grid point from the page
                            // origin, rotated -45 degrees.
                            directContent2.showTextAligned(1, text, text.length() * column * size, PdfExporter.this.options.fileName.length() * row * size, -45.0f);
                        }
                    }
                    directContent2.endText();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            pdfWriter.getDirectContent();
            Rectangle pageSize4 = document.getPageSize();
            ArrayList<BitmapTile> tiles = PdfExporter.this.marks;
            if (tiles != null) {
                try {
                    for (BitmapTile next : tiles) {
                        // Only tiles tagged with this page's index are drawn.
                        if (next.layer != this.pageCount) {
                            continue;
                        }
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // Encoded as lossless PNG so OpenPDF can build an Image from the bytes.
                        next.bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        Image image = Image.getInstance(byteArrayOutputStream.toByteArray());
                        byteArrayOutputStream.close();
                        // dx is the tile's angle; subtracting it from 360 reverses the direction
                        // of turn.
                        image.setRotationDegrees(360.0f - next.dx);
                        // opacity and rotation act as the width and height of the view the tile
                        // was placed in. Example: page width 595 and opacity 1190 give scaleX 0.5.
                        float scaleX = pageSize4.getWidth() / next.opacity;
                        float scaleY = pageSize4.getHeight() / next.rotation;
                        // dy acts as the tile's own scale, multiplied by the view-to-page factor
                        // on each axis.
                        image.scalePercent(next.dy * scaleX * 100.0f, next.dy * scaleY * 100.0f);
                        // x and y are the tile centre with y pointing down, so y is flipped and
                        // half the scaled size is subtracted to centre it. Example: y 100, scaleY
                        // 0.5 and height 842 give 792 minus half the image height.
                        image.setAbsolutePosition((next.x * scaleX) - (image.getScaledWidth() / 2.0f), (pageSize4.getHeight() - (next.y * scaleY)) - (image.getScaledHeight() / 2.0f));
                        pdfWriter.getDirectContent().addImage(image);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            this.pageCount++;
        }

        @Override
        public final void onStartPage(PdfWriter pdfWriter, Document document) {
        }
    }

    public final void writePages() throws IOException {
        if (this.options.template == PdfTemplate.FREE) {
            try {
                Rectangle rectangle = new Rectangle(getPageRect());
                Document document = createDocument();
                PointF margins = getMargins();
                document.open();
                // FREE layout: one page per image, in list order.
                for (int i = 0; i < this.options.images.size(); i++) {
                    String path = (String) this.options.images.get(i);
                    ArrayList<Double> rotations = this.options.pages;
                    double degrees = 0.0d;
                    // pages holds each image's rotation in degrees, by index. When null or empty,
                    // every image gets 0; otherwise it must be at least as long as images.
                    if (rotations != null && !rotations.isEmpty()) {
                        degrees = ((Double) this.options.pages.get(i)).doubleValue();
                    }
                    RotatedImage rotatedImage = new RotatedImage(path, (int) degrees);
                    Image image = rotatedImage.image;
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{});
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{});
                    rotatedImage.getRotatedWidth();
                    StringDecoder.xorDecode(new byte[]{}, new byte[]{});
                    rotatedImage.getRotatedHeight();
                    Rectangle pageRect;
                    float width;
                    float height;
                    // The usable area is the chosen page size minus margins on both sides.
                    if (needsRotation(rotatedImage, rectangle)) {
                        pageRect = rectangle.rotate();
                        width = pageRect.getWidth() - (margins.x * 2.0f);
                        height = pageRect.getHeight() - (margins.y * 2.0f);
                    } else {
                        width = rectangle.getWidth() - (margins.x * 2.0f);
                        height = rectangle.getHeight() - (margins.y * 2.0f);
                        pageRect = rectangle;
                    }
                    // The size must be set before newPage, since it applies to the page being
                    // started.
                    document.setPageSize(pageRect);
                    document.newPage();
                    // Negative maxima, so the image is limited only by the page area.
                    RectF fitImageRect = fitImageRect(rotatedImage, width, height, -1.0f, -1.0f);
                    // The offsets returned are measured from the margin corner, and PDF places
                    // images by their lower-left point.
                    image.setAbsolutePosition(fitImageRect.left + margins.x, fitImageRect.top + margins.y);
                    document.add(image);
                }
                document.close();
            } catch (Throwable th) {
                th.printStackTrace();
                throw new IOException(th);
            }
        } else {
            try {
                ScanService.getInstance();
                // Grid layout: the page size comes straight from subject and is not turned for
                // orientation.
                PageSize pageSize = ScanService.getPageSize(this.options.subject);
                Rectangle rectangle2 = new Rectangle(pageSize.width, pageSize.height);
                Document document2 = createDocument();
                PointF margins2 = getMargins();
                document2.open();
                int row = this.options.template.getRow();
                int col = this.options.template.getCol();
                float spacing = this.options.marginRight;
                float imageWidth = this.options.template.getImageWidth();
                float imageHeight = this.options.template.getImageHeight();
                // Gaps exist only between cells, so a single column or row has none.
                float columnGap = col > 1 ? this.options.marginRight : 0.0f;
                float rowGap = row > 1 ? this.options.marginBottom : 0.0f;
                // Example: width 595, marginLeft 20, 2 columns and a gap of 15 give (595 - 40 -
                // 15) / 2 = 270.
                float cellWidth = ((rectangle2.getWidth() - (this.options.marginLeft * 2.0f)) - ((col - 1) * columnGap)) / col;
                float cellHeight = ((rectangle2.getHeight() - (this.options.marginTop * 2.0f)) - ((row - 1) * rowGap)) / row;
                int index = 0;
                // index is shared across rows and pages, so each new page continues where the last
                // left off.
                while (index < this.options.images.size()) {
                    document2.setPageSize(rectangle2);
                    document2.newPage();
                    for (int rowIndex = 0; rowIndex < row; rowIndex++) {
                        // The inner loop stops once images run out, leaving the last page partly
                        // filled.
                        for (int colIndex = 0; colIndex < col && index < this.options.images.size(); colIndex++, index++) {
                            String path2 = (String) this.options.images.get(index);
                            ArrayList<Double> rotations2 = this.options.pages;
                            double degrees2 = (rotations2 == null || rotations2.size() == 0) ? 0.0d : ((Double) this.options.pages.get(index)).doubleValue();
                            RotatedImage rotatedImage2 = new RotatedImage(path2, (int) degrees2);
                            StringDecoder.xorDecode(new byte[]{}, new byte[]{});
                            StringDecoder.xorDecode(new byte[]{}, new byte[]{});
                            rotatedImage2.getRotatedWidth();
                            StringDecoder.xorDecode(new byte[]{}, new byte[]{});
                            rotatedImage2.getRotatedHeight();
                            // Fitted to the cell and capped at the template's image size.
                            RectF fitImageRect3 = fitImageRect(rotatedImage2, cellWidth, cellHeight, imageWidth, imageHeight);
                            float column = colIndex;
                            // PDF coordinates start at the bottom, so the first row is the top one
                            float rowFromBottom = (row - 1) - rowIndex;
                            // Example: column 1, cell 270, gap 15 and margin 0 give 285, plus the
                            // centring offset.
                            float left = fitImageRect3.left + ((column * columnGap) + ((cellWidth * column) + margins2.x));
                            // Example: with 3 rows, rowIndex 0 gives rowFromBottom 2, two cells
                            // and two gaps above the bottom margin.
                            float bottom = fitImageRect3.top + ((rowFromBottom * rowGap) + ((cellHeight * rowFromBottom) + margins2.y));
                            rotatedImage2.image.setAbsolutePosition(left, bottom);
                            document2.add(rotatedImage2.image);
                        }
                    }
                }
                document2.close();
            } catch (Throwable th2) {
                th2.printStackTrace();
                throw new IOException(th2);
            }
        }
    }
}
