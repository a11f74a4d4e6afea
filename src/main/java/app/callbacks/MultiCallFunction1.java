/*
 * Kotlin one-argument callback that dispatches on kind: 0 goes to pe0.a, 1 goes to v50.a with the
 * stored Set, and any other kind describes one element of a ClassDescriptor by index.
 */
package app.callbacks;

import com.inmobi.media.b8_2;
import com.inmobi.media.ib_2;
import com.inmobi.media.pe0;
import com.inmobi.media.v50;

import descriptors.ClassDescriptor;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class MultiCallFunction1 implements Function1 {
	public final int kind;
	public final Object target;

	public MultiCallFunction1(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object value) {
		switch (kind) {
			case 0: return pe0.a((pe0)target, (b8_2)value);
			case 1: return v50.a((Set)target, (ib_2)value);
		}
		// Describes one element as "name: serial name".
		final ClassDescriptor descriptor = (ClassDescriptor)target;
		final int index = (Integer)value;
		// For index 1 with element name "id" and serial name "kotlin.Int", this returns "id:
		// kotlin.Int"; an index outside elementNames throws, and a null argument fails the
		// unboxing.
		return descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).getSerialName();
	}
}
