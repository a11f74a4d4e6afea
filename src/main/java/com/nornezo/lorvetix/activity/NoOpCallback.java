package com.nornezo.lorvetix.activity;

import dialogs.InputDialog;

// no-op dialog listener
public final class NoOpCallback implements InputDialog.Builder.DismissListener {
}
