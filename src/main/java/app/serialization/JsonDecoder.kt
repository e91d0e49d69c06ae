package app.serialization

/** Joins kotlinx.serialization.json.Json (the decoder the OTA repository is given). */
typealias JsonDecoder = kotlinx.serialization.json.Json
