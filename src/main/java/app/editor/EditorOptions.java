package app.editor;

import java.io.Serializable;

/** What the image editor opens: the image, where it is saved, the pen's width and colour, and its switches. */
public final class EditorOptions implements Serializable {
    public String path;
    public String originalPath;
    public float strokeWidth;
    public int color;
    public boolean flag;
    public boolean showToolbar;
}
