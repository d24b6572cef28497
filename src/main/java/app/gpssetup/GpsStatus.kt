package app.gpssetup

/**
 * What the GPS page of the profile setup shows (ProfileSetupCallback case 1): a status text in a
 * status colour, a description and the label of its button. Made by ProfileSetupCallback case 2
 * from "location on" and "permission granted"; the button acts on it (MultiClickListener case 20).
 */
interface GpsStatus {
    val stringRes: Int
    val descriptionRes: Int
    val colorRes: Int
    val confirmStringRes: Int
}
