package layoutdata

/** Decodes layout data from its JSON text with the shared Json; a failure is logged and rethrown. */
inline fun <reified T> EncodedLayoutData.Companion.decode(text: String): T = decodeFromString(text)
