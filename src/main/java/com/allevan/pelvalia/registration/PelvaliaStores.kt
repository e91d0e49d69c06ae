package com.allevan.pelvalia.registration

import app.localstorage.ProjectScope
import app.localstorage.StoredValue
import storage.AppStorage

/** The registration id stored in the project's Pelvalia scope; blank or null while not registered. */
fun ProjectScope.registrationId(): StoredValue<String?> = AppStorage(this).registrationId()
