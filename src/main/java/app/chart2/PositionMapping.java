/*
 * Builds a table from each vertical position's ordinal to a fixed case number (Top 1, Center 2,
 * Bottom 3) for use in switch statements.
 */
package app.chart2;

import com.patrykandpatrick.vico.core.common.Position;

public abstract class PositionMapping
{
	public static final int[] $SwitchMap$com$patrykandpatrick$vico$core$common$Position$Vertical;

	static {
		int[] mapping = new int[Position.Vertical.values().length];
		// Each slot is set in its own try. A constant missing at runtime leaves its slot at 0
		// instead of failing class initialization.
		try {
			mapping[Position.Vertical.Top.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[Position.Vertical.Center.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[Position.Vertical.Bottom.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$patrykandpatrick$vico$core$common$Position$Vertical = mapping;
	}
}
