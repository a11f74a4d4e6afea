package app.callbacks;

import com.inmobi.media.r7_2;
import com.inmobi.media.y4_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import reflection.TypeArgument;

public final class SwitchedSupplier implements Function0 {
	public final int kind;
	public final Object target;

	public SwitchedSupplier(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: return r7_2.a((r7_2)target);
			case 1: return y4_2.a((y4_2)target);
		}
		return ((TypeArgument)((List)target).get(0)).getClassifier();
	}
}
