package args

/**
 * The type of the Veldezo image fragment's companion, as its click listener
 * (app.binding.VeldezoImageClickListener) names it. The name is the one of the R8 catch-all
 * class (app.diagnostics.LoginTag) the companion was merged into; that class stays out of the
 * build, so the listener imports this marker instead, like args.ArgsKey for the other screens.
 */
interface LoginTag
