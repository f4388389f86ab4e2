package nz.co.lorrovik.hitiq.helpers

/**
 * Fills the one "%s" placeholder of this text with value, e.g. "Start at %s" with "93" gives
 * "Start at 93". A text without a placeholder is returned as it is.
 */
fun String.formatOneVariable(value: String): String = replaceFirst("%s", value)
