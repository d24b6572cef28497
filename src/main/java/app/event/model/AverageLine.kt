package app.event.model

/**
 * Marker for the average line of a bar graph ([BarGraphData.averageLine]); it carries no values.
 */
class AverageLine
