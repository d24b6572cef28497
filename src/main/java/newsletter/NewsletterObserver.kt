/*
 * Applies observed state to the newsletter sheet, branching on kind. Kind 0 takes a loading
 * Boolean: it shows the loader and hides both buttons while keeping their space. Any other kind
 * takes a nullable Profile and picks a description string from the fragment's args, the active
 * event and the profile's role. It renders that string in the description ComposeView, showing
 * every run wrapped in double asterisks in bold italic with the markers removed. Nothing is
 * rendered when the profile or its event role is null.
 */
package newsletter

import event.ActiveEventHolder
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment

class NewsletterObserver(
    val fragment: NewsletterBottomSheetFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                val isLoading: Boolean = value as Boolean
                fragment.binding.loader.isVisible = isLoading
                // isInvisible hides the buttons but keeps their layout space, unlike isVisible on
                // the loader, which removes it.
                fragment.binding.signUpButton.isInvisible = isLoading
                fragment.binding.skipButton.isInvisible = isLoading
            }


            else -> {
                val profile: Profile? = value as Profile?
                if (profile != null) {

                    // Returns early without rendering when the profile has no event settings or no
                    // role.
                    val role: ProfileRole = profile.eventSettings?.role ?: return
                    // Matches text wrapped in exactly two asterisks on each side
                    val regex: Regex =
                        "(?<!\\*)\\*\\*(?!\\*).*?(?<!\\*)\\*\\*(?!\\*)".toRegex()
                    // Choice order: the from-profile text first, then the general text if
                    // isGeneralUpdate. Next, with an active event, the athletes or supporters text
                    // by role, with the event name formatted in. Otherwise, the same general text
                    // as isGeneralUpdate.
                    val string: String =
                        if (fragment.args.isFromProfile) {
                            fragment.getString(R.string.newsletter_description_from_profile)
                        } else if (fragment.args.isGeneralUpdate) {
                            fragment.getString(R.string.newsletter_description_tracx)
                        } else if (ActiveEventHolder.isEventActive()) {
                            if (role == ProfileRole.PARTICIPANT) {
                                fragment.getString(
                                    R.string.newsletter_description_athletes,
                                    ActiveEventHolder.eventName()
                                )
                            } else {
                                fragment.getString(
                                    R.string.newsletter_description_supporters,
                                    ActiveEventHolder.eventName()
                                )
                            }
                        } else {
                            fragment.getString(R.string.newsletter_description_tracx)
                        }


                    // Matches come in order of appearance, which the loop relies on because it
                    // only scans forward from nextIndex.
                    val matches: List<String> = regex.findAll(string).map { it.value }.toList()
                    val builder = AnnotatedString.Builder()
                    var nextIndex = 0
                    for (thisMatch in matches) {

                        // Searching from nextIndex finds this match's own occurrence, not an
                        // earlier identical one. In "Join **now** or **now**", the first match
                        // sits at 5 with length 7, so nextIndex becomes 12 and the second match is
                        // found at 16, not 5.
                        val startIndex = string.indexOf(thisMatch, nextIndex, false)
                        val plainText = string.substring(nextIndex, startIndex)
                        builder.append(plainText)
                        nextIndex = thisMatch.length + startIndex
                        // removeSurrounding strips one "**" from each end, so "**now**" becomes
                        // "now".
                        val styledText = thisMatch.removeSurrounding("**")
                        val spanIndex = builder.pushStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Italic
                            )
                        )
                        // Popping in finally keeps the builder's style stack balanced even if
                        // append throws.
                        try {
                            builder.append(styledText)
                        } finally {
                            builder.pop(spanIndex)
                        }
                    }
                    // Appends the plain tail after the last match, or the whole string when
                    // nothing matched.
                    builder.append(string.substring(nextIndex, string.length))

                    val annotatedText = builder.toAnnotatedString()
                    // Each new profile emission replaces the ComposeView's previous content with
                    // the newly built text.
                    fragment.binding.description.setContent {
                        BasicText(text = annotatedText)
                    }
                }
            }
        }
    }
}
