/*
 * Feeds eventOverviews through handler kind 0, which writes the resulting list into the same view
 * model's events.
 */
package app.eventlist

internal class ViewModelLoadCollector(private val viewModel: EventListViewModel) {
    suspend fun collect() {
        val flow = viewModel.eventOverviews
        val dispatcher = viewModel
        flow.collect(
            EventSideEffectHandler(0, dispatcher)
        )
    }
}
