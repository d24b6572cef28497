package enums

import event.model.PermissionState

/** A user's answer to a permission question. */
typealias PermissionAnswer = PermissionState
