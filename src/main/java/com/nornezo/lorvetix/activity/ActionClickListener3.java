/*
 * Click listener that picks its action from kind. Kind 0 closes a ManageDocActivity, and any other
 * kind calls onNavigationClick on a SimpleDocumentActivity.
 */
package com.nornezo.lorvetix.activity;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener
{
    public final BaseActivity target;
    public final int kind;

    public ActionClickListener3(BaseActivity baseActivity, int value)
    {
        kind = value;
        target = baseActivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Each branch casts target to the type its kind expects, so a listener built with a
        // mismatched activity throws ClassCastException on click.
        switch (kind)
        {
            case 0:
            {
                ManageDocActivity manageDocActivity = (ManageDocActivity)target;
                manageDocActivity.finish();
                break;
            }
            default:
            {
                SimpleDocumentActivity simpleDocumentActivity = (SimpleDocumentActivity)target;
                simpleDocumentActivity.onNavigationClick();
            }
        }
    }
}
