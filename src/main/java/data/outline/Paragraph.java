package data.outline;

import java.util.ArrayList;

public final class Paragraph {
    public ArrayList children;
    public String text;
}
