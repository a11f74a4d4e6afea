// Stand-in for the Toasty toast library (not served here): plain Android toasts, tinted by kind
// (normal, error). The app calls it under several names and argument orders; each resolves to show().
package toast;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtil {
    private static final int NORMAL = Color.DKGRAY;
    private static final int ERROR = Color.rgb(0xD3, 0x2F, 0x2F);

    private ToastUtil() {
    }

    private static Toast show(Context context, CharSequence text, int duration, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setPadding(32, 16, 32, 16);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }

    public static Toast makeTypedToast(Context context, int duration, String text) {
        return show(context, text, duration, NORMAL);
    }

    public static Toast makeToast(Context context, int duration, String text) {
        return show(context, text, duration, NORMAL);
    }

    public static Toast makeToast(Context context, int textRes) {
        return show(context, context.getString(textRes), Toast.LENGTH_SHORT, NORMAL);
    }

    public static Toast makeText(Context context, int textRes) {
        return makeToast(context, textRes);
    }

    public static Toast makeErrorToast(Context context, String text) {
        return show(context, text, Toast.LENGTH_SHORT, ERROR);
    }

    public static Toast makeText(Context context, int duration, String text) {
        return show(context, text, duration, NORMAL);
    }

    public static Toast makeTextWithDuration(int textRes, Context context, int duration) {
        return show(context, context.getString(textRes), duration, NORMAL);
    }

    public static Toast makeTextRes(int textRes, Context context, int duration) {
        return makeTextWithDuration(textRes, context, duration);
    }

    public static Toast makeInfoText(Context context, int duration, String text) {
        return show(context, text, duration, NORMAL);
    }

    public static Toast makeSuccess(Context context, int duration, String text) {
        return show(context, text, duration, NORMAL);
    }

    public static Toast normal(Context context, int duration, String text) {
        return show(context, text, duration, NORMAL);
    }

    public static Toast makeTextToast(Context context, int duration, String text) {
        return show(context, text, duration, NORMAL);
    }

    public static Toast makeError(Context context, int duration, String text) {
        return show(context, text, duration, ERROR);
    }

    public static Toast makeText(int textRes, Context context, int duration) {
        return makeTextRes(textRes, context, duration);
    }

    public static Toast makeSuccessToast(int textRes, Context context, int duration) {
        return makeTextRes(textRes, context, duration);
    }

    public static Toast makeHintText(int textRes, Context context, int duration) {
        return makeTextRes(textRes, context, duration);
    }

    public static Toast success(Context context, int textRes) {
        return makeToast(context, textRes);
    }

    public static Toast info(Context context, int textRes) {
        return makeToast(context, textRes);
    }

    public static Toast error(Context context, int textRes) {
        return show(context, context.getString(textRes), Toast.LENGTH_SHORT, ERROR);
    }

    public static Toast make(Context context, int duration, String text) {
        return show(context, text, duration, NORMAL);
    }
    // The names the file action sheet calls.
    public static Toast makeToast(int textRes, Context context, int duration) { return makeTextRes(textRes, context, duration); }

    public static Toast makeDefaultToast(Context context, int textRes) { return makeText(context, textRes); }
    // The search screens' names for the same toasts (typeface: the library's toast font, none here).
    public static android.graphics.Typeface typeface;

    public static Toast fromText(Context context, int duration, String text) {
        return makeText(context, duration, text);
    }

    public static Toast fromResource(Context context, int textRes) {
        return makeText(context, textRes);
    }

    public static Toast fromResourceWithDuration(int textRes, Context context, int duration) {
        return makeTextWithDuration(textRes, context, duration);
    }

    public static Toast makeText(Context context, String text) { return makeToast(context, 0, text); }

    public static Toast makeTextOfType(Context context, int type, String text) { return makeToast(context, 0, text); }

    public static Toast makeMessage(Context context, String text) { return makeToast(context, 0, text); }

    public static Toast makeText(Context context, String text, int duration) {
        return makeText(context, duration, text);
    }

    public static Toast create(Context context, int duration, String text) { return makeText(context, duration, text); }

    public static Toast showText(Context context, int duration, String text) { return makeText(context, duration, text); }


    public static Toast showError(Context context, int textRes) { return error(context, textRes); }
    // The my-files tab's names for the same toasts.
    public static Toast makeTextFromRes(int textRes, Context context, int duration) { return makeTextRes(textRes, context, duration); }

    public static Toast showInfo(Context context, int textRes) { return makeText(context, textRes); }

    public static Toast showSuccess(Context context, int textRes) { return makeText(context, textRes); }

    public static Toast showShort(Context context, int textRes) { return makeText(context, textRes); }

    public static Toast showToast(Context context, int duration, String text) { return makeText(context, duration, text); }
    // The PDF settings' names for the same toasts.
    public static Toast makeErrorToast(int textRes, Context context, int duration) { return makeTextRes(textRes, context, duration); }

    public static Toast makeInfoToast(Context context, int duration, String text) { return makeText(context, duration, text); }

    public static Toast make(Context context, int textRes) { return makeText(context, textRes); }
    public static Toast makeFromResourceWithDuration(int textRes, Context context, int duration) {
        return makeTextWithDuration(textRes, context, duration);
    }
    public static Toast create(Context context, int textRes) { return makeText(context, textRes); }
    public static Toast success(Context context, int duration, String text) { return makeSuccess(context, duration, text); }
    public static Toast error(Context context, int duration, String text) { return makeError(context, duration, text); }
    public static Toast warning(Context context, int textRes) { return makeText(context, textRes); }

    public static Toast makeTextFromRes(Context context, int textRes) { return makeText(context, textRes); }

    public static Toast makeFromText(Context context, int duration, String text) { return makeText(context, duration, text); }

    public static Toast makeErrorText(Context context, int duration, String text) { return makeError(context, duration, text); }

    public static Toast errorText(Context context, int textRes) { return error(context, textRes); }
    public static Toast makeResText(Context context, int textRes) { return makeText(context, textRes); }

    public static Toast textFromRes(int textRes, Context context, int duration) { return makeTextRes(textRes, context, duration); }
}
