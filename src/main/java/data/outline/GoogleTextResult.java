package data.outline;

/** The plain-text form of a Google OCR answer (EOcrResultType.GOOGLE_TEXT): the recognised text. */
public final class GoogleTextResult {
    public String text;

    @Override
    public final String toString() {
        return text;
    }
}
