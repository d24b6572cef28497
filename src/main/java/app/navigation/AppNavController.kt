package app.navigation

// The navigation controller a fragment navigates with; the library's NavController.
typealias AppNavController = androidx.navigation.NavController
