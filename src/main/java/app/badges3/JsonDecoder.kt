package app.badges3

/** Joins kotlinx.serialization.json.Json (the decoder the badges service is given). */
typealias JsonDecoder = kotlinx.serialization.json.Json
