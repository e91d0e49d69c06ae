package registration2

import app.di2.Assembly
import app.elvetix.ElvetixModule

/** The Pelvalia module that PelvaliaBundle includes under this name: the QR check-in's (ElvetixModule), which no other module includes. */
class ComponentModule : Assembly by ElvetixModule()
