/*
 * Holds one shared composable lambda holder that wraps RankingContent.INSTANCE as default content.
 */
package app.chart;

import lambdas.ComposableLambdaHolder;

public abstract class ChartDefaults {
    public static final ComposableLambdaHolder defaultContent = new ComposableLambdaHolder(-2092726791, RankingContent.INSTANCE, false);
}
