// Left out of the build (README): lines of ExploreFragment.onViewCreated that name what neither
// FragmentExploreBinding, ExploreViewModel nor any class of the tree holds: the views content,
// timetable, runIcon, settingsCompose and weatherCompose, ColorResolver.tintList, the composables
// ExploreComposeContent and WeatherContent (the forecast card exists only as compiled-form Compose,
// app/ui/compose/ScreenContentLambda), and the side-effect flow ExploreStartCoroutine collects
// (ExploreViewModel has no sideEffect).
package nu.veldezo.event_core.feature.explore

import androidx.lifecycle.lifecycleScope
import app.util.ColorResolver
import explore.ExploreComposeContent
import explore.ExploreDeferredAction
import explore.ExploreStartCoroutine
import explore.WeatherContent
import kotlinx.coroutines.launch
import m1.l0_2
import nu.veldezo.event_core.global.Feature

fun ExploreFragment.onViewCreatedLeftOut() {
        // Limits layout change animations to this container, so showing or hiding sections does
        // not animate parent layouts.
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        binding.timetable.setOnClickListener(ExploreDeferredAction(this, 0))

        // Setup icon tint
        binding.runIcon.imageTintList = ColorResolver.tintList()

        binding.settingsCompose.apply {
            setViewCompositionStrategy(l0_2.b)
            setContent { ExploreComposeContent(exploreViewModel) }
        }

        // Weather
        if (Feature.WEATHER.isEnabled) {
            binding.weatherCompose.apply {
                setViewCompositionStrategy(l0_2.b)
                setContent { WeatherContent(exploreViewModel) }
            }
        }


        lifecycleScope.launch(block = ExploreStartCoroutine(this, null))
}
