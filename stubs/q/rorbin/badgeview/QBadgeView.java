// Stand-in for the BadgeView library (q.rorbin.badgeview, not served): a small red label with a number or a
// text, laid over the top end of the view it is bound to.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView implements Badge {
    public QBadgeView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(24f);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10f);
        setPadding(8, 0, 8, 0);
        setVisibility(GONE);
    }

    /** bindTarget: lays the badge over the target view's top end corner. */
    public Badge c(View target) {
        ViewGroup host = (ViewGroup) target;
        host.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return this;
    }

    @Override
    public Badge setNumber(int number) {
        setText(String.valueOf(number));
        return this;
    }

    @Override
    public Badge setText(String text) {
        super.setText(text);
        return this;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }
}
