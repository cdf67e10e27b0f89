package util

/**
 * Set once the user denies the location permission or settings; screens then stop asking for the
 * location for the rest of the run.
 */
var locationRequestDisabled: Boolean = false
