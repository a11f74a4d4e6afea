/*
 * Exception base class that prints stack traces with the cause's trace first, a separator line,
 * and then this exception's own trace. Each printing overload is final, so every subclass prints
 * the same way.
 */
package evmevik;

import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.io.PrintWriter;

public class ChainedException extends Exception {
    static {
        new ObjectStreamField("cause", Throwable.class);
    }

    /**
     * Sends the combined trace to the standard error stream by way of the PrintStream overload.
     */
    public final void printStackTrace() {
        printStackTrace(System.err);
    }

    /**
     * When there is no cause, only this exception's own trace is printed, with no separator.
     */
    public final void printStackTrace(PrintStream printStream) {
        if (super.getCause() != null) {
            super.getCause().printStackTrace(printStream);
            printStream.println("--------------- linked to ------------------");
        }
        super.printStackTrace(printStream);
    }

    public final void printStackTrace(PrintWriter printWriter) {
        if (super.getCause() != null) {
            super.getCause().printStackTrace(printWriter);
            printWriter.println("--------------- linked to ------------------");
        }
        super.printStackTrace(printWriter);
    }

    public ChainedException(String message) {
        super(message);
    }

    public ChainedException(Throwable cause) {
        super(cause);
    }
}
