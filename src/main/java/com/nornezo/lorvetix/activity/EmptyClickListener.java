/*
 * Click listener whose onClick does nothing with the click.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // ignore click
    }
}
