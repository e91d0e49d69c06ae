package app.ota

import app.content.ota.OtaContentLoader

/** The OTA updates of the app's content. */
interface OTAManager : OtaContentLoader
