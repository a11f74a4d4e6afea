/*
 * Paragraph node holding its text and a list of android.graphics.Point children.
 */
package data.outline;

import java.util.ArrayList;

public final class Paragraph {
    public ArrayList<android.graphics.Point> children;
    public String text;
}
