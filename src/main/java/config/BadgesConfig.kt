package config

/** Where the badges screen fetches the attendee's badges: this URL followed by their stored badges path. */
data class BadgesConfig(val badgesUrl: String)
