/*
 * Holds a document's list of sections, and toString flattens them into plain text.
 */
package data.outline;

import java.util.ArrayList;
import java.util.Iterator;

public final class Document2 {
    public ArrayList<Section> sections;

    /**
     * Walks the sections in order and, within each, the paragraphs in order, writing each
     * paragraph's text followed by a newline. For example, sections with 2 and 1 paragraphs give
     * three lines, and nothing marks where a section breaks.
     */
    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        Iterator it = this.sections.iterator();
        while (it.hasNext()) {
            Iterator it2 = ((Section) it.next()).paragraphs.iterator();
            while (it2.hasNext()) {
                buffer.append(((Paragraph) it2.next()).text + "\n");
            }
        }
        String stringBuffer = buffer.toString();
        return stringBuffer;
    }
}
