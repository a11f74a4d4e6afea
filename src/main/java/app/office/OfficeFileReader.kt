/*
 * Extracts plain text from office files with java.util.zip and Apache POI. One reader returns a
 * single zip entry's text as a string; the two spreadsheet readers turn every sheet into one flat
 * list of cell strings; the slide reader turns every slide into its title followed by its
 * placeholder text runs. Each reader closes the stream it reads from in a finally block. The zip
 * reader catches its zip and I/O errors and returns an empty string, while the others let
 * exceptions reach the caller.
 */
package app.office

import app.util.text.StringDecoder
import org.apache.commons.compress.archivers.ArchiveException
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xslf.usermodel.XSLFTextShape
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.zip.ZipException
import java.util.zip.ZipFile

object OfficeFileReader {

    /**
     * Returns the text of one named entry, decoded by InputStreamReader with the platform default
     * charset, or an empty string when the entry is absent or reading fails.
     */
    fun readZipEntryText(path: String): String {
        var repairedStream: InputStream? = null
        return try {
            val repairedFile = ZipFile(File(path))
            // The entry name comes from StringDecoder.decode; getEntry returns null for a name
            // that is not in the archive, and the elvis operator turns that into an empty result.
            val xmlEntry = repairedFile.getEntry(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return ""
            repairedStream = repairedFile.getInputStream(xmlEntry)
            val reader = InputStreamReader(repairedStream).readText()
            // The finally block still runs after this return, so the entry stream is closed.
            return reader
        } catch (e: ZipException) {
            e.printStackTrace()
            ""
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        } catch (e: ArchiveException) {
            e.printStackTrace()
            ""
        } finally {
            // repairedStream stays null when the failure happens before the entry is opened, hence
            // the safe call.
            repairedStream?.close()
        }
    }

    /**
     * WorkbookFactory picks the format from the stream contents. The result holds one list per
     * sheet in sheet order, with rows and cells flattened into it, so row boundaries are lost and
     * cells that a row does not define add nothing.
     */
    fun readWorkbookCells(path: String): ArrayList<ArrayList<String>> {
        val fis = FileInputStream(path)
        try {
            val workbook = WorkbookFactory.create(fis)
            val sheetData = ArrayList<ArrayList<String>>()

            val numberOfSheets = workbook.numberOfSheets
            for (j in 0..<numberOfSheets) {
                val sheetAt = workbook.getSheetAt(j)
                val list = ArrayList<String>()
                for (row in sheetAt) {
                    val cellIte = row.cellIterator()
                    while (cellIte.hasNext()) {
                        val cell = cellIte.next()
                        when (cell.cellType) {
                            CellType.NUMERIC -> {
                                val cellValue = cell.numericCellValue
                                // Numbers go through Double.toString, so a cell holding 5 yields
                                // "5.0".
                                list.add(cellValue.toString())
                            }
                            CellType.STRING -> {
                                val cellValue = cell.stringCellValue
                                list.add(cellValue)
                            }
                            CellType.BOOLEAN -> {
                                val cellValue = cell.booleanCellValue
                                list.add(cellValue.toString())
                            }
                            CellType.FORMULA -> {
                                // Adds the formula text rather than its computed value, for
                                // example "SUM(A1:A3)".
                                val cellValue = cell.cellFormula
                                list.add(cellValue.toString())
                            }
                            else -> {
                                // Remaining types, such as blank or error cells, fall back to the
                                // cell's toString.
                                list.add(cell.toString())
                            }
                        }
                    }
                }
                // An empty sheet still adds an empty list, so list positions match sheet
                // positions.
                sheetData.add(list)
            }
            return sheetData
        } finally {
            fis.close()
        }
    }

    /**
     * Flattens sheets the same way as readWorkbookCells, but builds an XSSFWorkbook directly, so
     * only the XML-based xlsx format is accepted.
     */
    fun readXlsxCells(path: String): ArrayList<ArrayList<String>> {
        val fis = FileInputStream(path)
        try {
            val workbook = XSSFWorkbook(fis)
            val sheetData = ArrayList<ArrayList<String>>()

            val numberOfSheets = workbook.numberOfSheets
            for (j in 0..<numberOfSheets) {
                val sheetAt = workbook.getSheetAt(j)
                val list = ArrayList<String>()
                for (row in sheetAt) {
                    val cellIte = row.cellIterator()
                    while (cellIte.hasNext()) {
                        val cell = cellIte.next()
                        when (cell.cellType) {
                            CellType.NUMERIC -> {
                                val cellValue = cell.numericCellValue
                                list.add(cellValue.toString())
                            }
                            CellType.STRING -> {
                                val cellValue = cell.stringCellValue
                                list.add(cellValue)
                            }
                            CellType.BOOLEAN -> {
                                val cellValue = cell.booleanCellValue
                                list.add(cellValue.toString())
                            }
                            CellType.FORMULA -> {
                                val cellValue = cell.cellFormula
                                list.add(cellValue.toString())
                            }
                            else -> {
                                list.add(cell.toString())
                            }
                        }
                    }
                }
                sheetData.add(list)
            }
            return sheetData
        } finally {
            fis.close()
        }
    }

    /**
     * Returns one list per slide: the first element is the title, and after it comes the raw text
     * of each run in the slide's placeholders, in shape, paragraph and run order.
     */
    fun readPptxText(path: String): ArrayList<ArrayList<String>> {
        val fis = FileInputStream(path)
        try {
            val ppt = XMLSlideShow(fis)
            val pages = ArrayList<ArrayList<String>>()

            for (slide in ppt.slides) {
                val slideShowTextList = ArrayList<String>()
                // 标题
                val title: String = slide.title ?: ""
                slideShowTextList.add(title)
                // 文本内容
                val shapes: Array<XSLFTextShape> = slide.placeholders!!
                for (shape in shapes) {
                    for (paragraph in shape.textParagraphs) {
                        for (run in paragraph.textRuns) {
                            // Null raw text becomes an empty string, so every run keeps a position
                            // in the list.
                            val text = run.rawText ?: ""
                            slideShowTextList.add(text)
                        }
                    }
                }
                pages.add(slideShowTextList)
            }
            return pages
        } finally {
            fis.close()
        }
    }
}
