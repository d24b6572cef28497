package app.navigation

// Navigation by action id stands under this name too; one object (navigation.NavigationHelper).
typealias NavigationUtils = navigation.NavigationHelper
