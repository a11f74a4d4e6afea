/*
 * Cancel callback for input dialogs that declares no methods of its own, so cancelling adds
 * nothing beyond InputDialog's own handling.
 */
package app.scan.ui;

import inputdialog.InputDialog;

public final class NoOpCallback implements InputDialog.Builder.CancelCallback {
    public NoOpCallback() {}
}
