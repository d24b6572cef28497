package viewstate

/** The state of a chat message detail sheet's view (the sheet keeps none beyond its view model). */
class DetailViewState
