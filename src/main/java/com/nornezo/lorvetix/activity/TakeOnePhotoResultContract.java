/*
 * Activity result contract for TakeOnePhotoActivity. createIntent copies the capture options into
 * extras and stores the options' callback in resultCallback. parseResult reads an int and a text
 * extra from a successful result into a Pair. The callback saved by the latest createIntent is the
 * one parseResult calls, so createIntent must run before a result with text arrives.
 */
package com.nornezo.lorvetix.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.activity.result.contract.ActivityResultContract;

import app.util.text.StringDecoder;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class TakeOnePhotoResultContract extends ActivityResultContract {
    public Consumer<Pair<Integer, String>> resultCallback;

    @Override
    public final Intent createIntent(Context context, Object input) {
        TakeOnePhotoActivity.CaptureOptions options = (TakeOnePhotoActivity.CaptureOptions) input;
        Consumer<Pair<Integer, String>> callback = options.resultCallback;
        ArrayList<String> imageList = options.imagePaths;
        resultCallback = callback;

        Intent intent = new Intent(context, TakeOnePhotoActivity.class);
        intent.putExtra(StringDecoder.xorDecode(
            new byte[]{},
            new byte[]{}),
            options.captureMode);

        ArrayList<String> labels = options.labels;
        // Labels and image paths are added only when non-null and non-empty, so the launched
        // screen finds no extra at all rather than an empty list.
        if (labels != null && !labels.isEmpty()) {
            intent.putStringArrayListExtra(StringDecoder.xorDecode(
                new byte[]{},
                new byte[]{}),
                labels);
        }

        if (imageList != null && !imageList.isEmpty()) {
            intent.putStringArrayListExtra(StringDecoder.xorDecode(
                new byte[]{},
                new byte[]{}),
                imageList);
        }

        intent.putExtra(StringDecoder.xorDecode(
            new byte[]{},
            new byte[]{}),
            options.extraValue);

        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // Any result code other than RESULT_OK, or a missing intent, yields null.
        if (resultCode == android.app.Activity.RESULT_OK && intent != null) {
            String resultData = intent.getStringExtra(
                StringDecoder.xorDecode(
                    new byte[]{},
                    new byte[]{})
            );
            // The int falls back to 0 when its extra is absent.
            Pair result = new Pair(intent.getIntExtra(
                StringDecoder.xorDecode(
                    new byte[]{},
                    new byte[]{}),
                0
            ), resultData);

            // A pair without text is returned as the contract's output, and the callback is not
            // called. A pair with text goes to resultCallback, and the contract then returns null.
            if (result.second == null) {
                return result;
            }
            resultCallback.accept(result);
        }
        return null;
    }
}
