package app.emailvalidation

import app.viewmodel.BaseViewModel

/**
 * Holds no state of its own beyond what BaseViewModel provides.
 */
class EmailValidationViewModel : BaseViewModel()
