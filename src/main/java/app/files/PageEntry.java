/*
 * Immutable row for one listed item, built when listing a folder; content carries the size text
 * for files.
 */
package app.files;

public final class PageEntry {
    public final int kind; //0为文件1为文件夹
    public final String content;
    public final String title;
    public final String date;
    public final String link;

    /**
     * The argument order puts content before kind, unlike the field order, so positional calls
     * must match.
     */
    public PageEntry(String content, int kind, String title, String date, String link) {
        this.kind = kind;
        this.content = content;
        this.title = title;
        this.date = date;
        this.link = link;
    }
}
