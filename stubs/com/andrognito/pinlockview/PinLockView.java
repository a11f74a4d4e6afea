// Stand-in for andrognito's PinLockView (not served here): a keypad of the digits and a delete key; a PIN of
// four digits goes to the listener, and the attached indicator dots show how many digits are keyed in.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;

public class PinLockView extends GridLayout {
    static final int PIN_LENGTH = 4;
    private static final String DELETE = "\u232B";
    private final StringBuilder pin = new StringBuilder();
    private PinLockListener listener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE}) {
            Button button = new Button(context);
            button.setText(key);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setVisibility(key.isEmpty() ? INVISIBLE : VISIBLE);
            button.setOnClickListener(v -> press(key));
            addView(button);
        }
    }

    private void press(String key) {
        if (key.equals(DELETE)) {
            if (pin.length() == 0) {
                return;
            }
            pin.deleteCharAt(pin.length() - 1);
            showLength();
            if (pin.length() == 0 && listener != null) {
                listener.onEmpty();
            }
        } else if (pin.length() < PIN_LENGTH) {
            pin.append(key);
            showLength();
            if (pin.length() == PIN_LENGTH && listener != null) {
                listener.onComplete(pin.toString());
            }
        }
    }

    private void showLength() {
        if (indicatorDots != null) {
            indicatorDots.updateDot(pin.length());
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void attachIndicatorDots(IndicatorDots dots) {
        indicatorDots = dots;
        showLength();
    }

    public void resetPinLockView() {
        pin.setLength(0);
        showLength();
    }
}
