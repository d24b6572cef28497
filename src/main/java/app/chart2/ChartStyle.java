/*
 * Immutable holder for four padding amounts, one per side, with equality and hashing over all
 * four.
 */
package app.chart2;

public final class ChartStyle
{
	public final float paddingLeft;
	public final float paddingTop;
	public final float paddingRight;
	public final float paddingBottom;

	public ChartStyle(float paddingLeft,float paddingTop,float paddingRight,float paddingBottom)
	{
		this.paddingLeft     = paddingLeft;
		this.paddingTop      = paddingTop;
		this.paddingRight    = paddingRight;
		this.paddingBottom   = paddingBottom;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) {return true;}
		if (!(o instanceof ChartStyle)) {return false;}
		final ChartStyle that = (ChartStyle) o;
		// All four paddings must match by float ==, in left, top, right, bottom order.
		return((this.paddingLeft == that.paddingLeft && paddingTop == that.paddingTop && paddingRight == that.paddingRight &&
				paddingBottom == that.paddingBottom));
	}

	@Override
	public int hashCode()
	{
		// Combines the four paddings in the same field order that equals uses, with multiplier 31.
		int result = Float.hashCode(this.paddingLeft);
		result     = 31 * result + Float.hashCode(this.paddingTop);
		result     = 31 * result + Float.hashCode(this.paddingRight);
		result     = 31 * result + Float.hashCode(this.paddingBottom);
		return result;
	}
}
