package gestures;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.nornezo.lorvetix.widget.DragLayout;

/**
 * DragLayout's touch: one finger drags its content, two fingers scale it (through the layout's ScaleGestureDetector,
 * which keeps the scale in the layout); the content is moved and scaled to match.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final DragLayout layout;
    public final ScaleGestureDetector detector;

    public DragTouchListener(DragLayout layout, ScaleGestureDetector detector) {
        this.layout = layout;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        DragLayout l = layout;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                l.mode = 1;
                l.lastTouchX = event.getX();
                l.lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                l.mode = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                if (l.mode == 1) {
                    l.translateX += event.getX() - l.lastTouchX;
                    l.translateY += event.getY() - l.lastTouchY;
                    l.lastTouchX = event.getX();
                    l.lastTouchY = event.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                l.mode = 0;
                break;
            default:
                break;
        }
        detector.onTouchEvent(event);
        View child = l.getChildAt(0);
        if (child != null) {
            l.pivotX = child.getWidth() / 2f;
            l.pivotY = child.getHeight() / 2f;
            child.setPivotX(l.pivotX);
            child.setPivotY(l.pivotY);
            child.setScaleX(l.scale);
            child.setScaleY(l.scale);
            child.setTranslationX(l.translateX);
            child.setTranslationY(l.translateY);
        }
        return true;
    }
}
