/*
 * Maps each LazyThreadSafetyMode ordinal to a switch case number: SYNCHRONIZED 1, PUBLICATION 2,
 * NONE 3.
 */
package util.lazy;

import kotlin.LazyThreadSafetyMode;

public abstract class LazyModeMapping {
	public static final int[] $SwitchMap$kotlin$LazyThreadSafetyMode;

	static {
		int[] mapping = new int[LazyThreadSafetyMode.values().length];
		// Each slot is filled in its own try, so a missing constant leaves 0 rather than failing
		// class setup.
		try {
			mapping[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[LazyThreadSafetyMode.NONE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$kotlin$LazyThreadSafetyMode = mapping;
	}
}
