package app.repository

// Extension function for EventRepository
internal suspend fun EventRepository.fetchEventById(id: String) = eventApi.searchEvents(id)
