/*
 * Section node holding its ordered paragraphs, which Document2.toString reads.
 */
package data.outline;

import java.util.ArrayList;

public final class Section {
    public ArrayList<Paragraph> paragraphs;
}
