/*
 * An ImageView that wraps images set by resource, bitmap or drawable in a RoundDrawable, built
 * from the bitmap plus the current borderColor, borderWidth and circle values. Those values are
 * read only when an image is set, because the setters just assign fields. Set them first; changing
 * them later does not rebuild the drawable already shown.
 */
package com.wx.ovalimageview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import roundimage.RoundDrawable;

public class RoundImageView extends ImageView {
    public int borderColor;
    public int borderWidth;
    public boolean circle;

    protected RoundImageView() {
        super(null);
    }

    @Override
    public void setImageResource(int id) {
        Drawable drawable = getResources().getDrawable(id);
        // Only BitmapDrawable resources work: any other drawable type fails the cast, and a null
        // drawable gives RoundDrawable a null bitmap.
        super.setImageDrawable(new RoundDrawable(drawable == null ? null : ((BitmapDrawable) drawable).getBitmap(), this.borderColor, this.borderWidth, this.circle));
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public void setBorderColor(String color) {
        // Accepts strings such as "#FF0000"; Color.parseColor throws IllegalArgumentException for
        // a color it cannot parse.
        this.borderColor = Color.parseColor(color);
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public void setCircle(boolean isCircle) {
        this.circle = isCircle;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageDrawable(new RoundDrawable(bm, this.borderColor, this.borderWidth, this.circle));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The same cast rule as in setImageResource applies, so a non-bitmap drawable throws
        // ClassCastException here.
        super.setImageDrawable(new RoundDrawable(drawable == null ? null : ((BitmapDrawable) drawable).getBitmap(), this.borderColor, this.borderWidth, this.circle));
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }
}
