/*
 * Runnable that dispatches on kind. 0 widens a tree container's touch area, 1 passes a fullscreen
 * activity to a static method of its class, and any other value passes target to a static utility
 * method. The target must have the type that its kind expects, or run throws ClassCastException.
 */
package app.treeview;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.gyso.treeview.TreeViewContainer;

public final class TaskRunner
    implements Runnable
{

    public final int kind;
    public final Object target;

    public final void run()
    {
        switch(kind)
        {
            case 0:
            {
                TreeViewContainer container = (TreeViewContainer)target;
                // Enlarge the touch area of the container on its parent
                Rect touchRect = new Rect();
                container.getHitRect(touchRect);
                // Growing each side by 1000 pixels lets touches up to 1000 pixels outside the
                // container's hit rectangle reach it through the parent's delegate. The rectangle
                // is in parent coordinates, as getHitRect supplies it.
                touchRect.left -= 1000;
                touchRect.top -= 1000;
                touchRect.right += 1000;
                touchRect.bottom += 1000;
                TouchDelegate delegate = new TouchDelegate(touchRect, container);
                if (container.getParent() instanceof View)
                {
                    ((View)container.getParent()).setTouchDelegate(delegate);
                }
                return;
            }

            case 1:
            {
                AppLovinFullscreenActivity activity = (AppLovinFullscreenActivity)target;
                AppLovinFullscreenActivity.d(activity);
                return;
            }

            default:
            {
                com.mbridge.msdk.config.dynamic.utils.f utility = (com.mbridge.msdk.config.dynamic.utils.f)target;
                com.mbridge.msdk.config.dynamic.utils.f.a(utility);
                return;
            }
        }

    }

    public TaskRunner(Object obj, int i)
    {
        kind = i;
        target = obj;
    }
}
