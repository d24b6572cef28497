// Left out of the build (README): compiled-form Compose call of RouteMapClickHandler 2 (y1_2.x and the
// compiled FragmentComposeLambda 0 exist nowhere as plain Kotlin); MapActionLambda in
// app.compose.showComposeContent shows it in its place.
/*
import com.google.android.gms.internal.measurement.y1_2
import compose.ComposableContent

            2 -> {
                y1_2.x(
                    fragment,
                    ComposableContent(
                        1226709844,
                        FragmentComposeLambda(
                            0,
                            fragment,
                        ),
                        true,
                    ),
                )
            }
*/
