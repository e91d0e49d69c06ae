package com.allevan.lorroren.navigation.layout

/** Another name of layoutdata.EncodedLayoutData (through layout.EncodedLayoutData, the bound of the config holders). */
interface EncodedLayoutData<T> : layout.EncodedLayoutData<T> {
    companion object : layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion()
}
