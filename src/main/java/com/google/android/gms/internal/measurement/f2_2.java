package com.google.android.gms.internal.measurement;

/** The selected-images strip's item listener (SelectedImagesAdapter.listener); its callers only check it is set. */
public final class f2_2 {
}
