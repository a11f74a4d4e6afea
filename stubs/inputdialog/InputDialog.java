// Stand-in for the rating dialog library's input callbacks (the library is not served): what a submitted text and a
// cancelled dialog hand back.
package inputdialog;

public final class InputDialog {
    private InputDialog() {
    }

    public static final class Builder {
        private Builder() {
        }

        public interface Callback {
            void onSubmit(String text);
        }

        public interface CancelCallback {
            default void onCancel() {
            }
        }
    }
}
