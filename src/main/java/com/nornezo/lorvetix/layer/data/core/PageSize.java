/*
 * Holds a named page size; the display string divides each dimension by 2.835, rounds it and
 * formats the pair, and a zero dimension gets a fixed decoded string instead. Equality and hash
 * code use only the name.
 */
package com.nornezo.lorvetix.layer.data.core;

import app.util.text.StringDecoder;

import java.util.Locale;

/**
 * Page size
 */
public final class PageSize {

	public final String name;
	public final float width;
	public final float height;

	public PageSize(String name, float width, float height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}

	public final String toDisplayString() {
		if (this.width == 0 || this.height == 0) {
			return StringDecoder.decode(new byte[]{}, new byte[]{});
		}

		// Example: width 595 and height 842 give round(209.88) = 210 and round(297.00) = 297.
		float px = 2.835f;
		return String.format(Locale.ENGLISH, StringDecoder.decode(new byte[]{},
				new byte[]{}), Math.round(width / px), Math.round(height / px));
	}

	@Override
	public final boolean equals(Object obj) {
		// The direct cast makes a non-PageSize argument throw ClassCastException, and a null
		// argument throws NullPointerException on another.name.
		PageSize another = (PageSize) obj;
		return this.name == null ? another.name == null : this.name.equals(another.name);
	}

	@Override
	public final int hashCode() {
		return this.name == null ? 0 : this.name.hashCode();
	}
}
