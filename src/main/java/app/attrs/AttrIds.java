package app.attrs;

public final class AttrIds {
    /**
     * The ids stay in ascending order, and code indexing this array relies on each position.
     */
    public static final int[] attrIds;
    static {
        attrIds = new int[4];
        attrIds[0] = 2130969489;
        attrIds[1] = 2130969967;
        attrIds[2] = 2130970438;
        attrIds[3] = 2130971361;
    }
}
