// Stand-in for the Doodle library's (cn.hzw.doodle, not served) item type under another of the names the app's code
// uses for it (the PDF signing screen's listeners); the items are items.DrawItem and below.
package doodlecore;

public abstract class Doodle {
}
