package app.ui.selfie

/**
 * The camera a selfie is taken with: [value] is the CameraX selector bound for it. Front and back
 * are the only options, so a `when` over them needs no else branch.
 */
sealed class CameraOption(val value: Any)
