/*
 * Wraps a CreatePdfActivity in a final field so another listener can reach it.
 */
package app.listeners;

import com.nornezo.lorvetix.activity.pdf.create.CreatePdfActivity;

public final class ActivityHolder {

    public final CreatePdfActivity activity;

    public ActivityHolder(CreatePdfActivity activity) {
        this.activity = activity;
    }

}
