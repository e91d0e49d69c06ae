@file:JvmName("DescriptorNames")

package app.ui.bind

import kotlinx.serialization.descriptors.SerialDescriptor

/** The name of the descriptor's element at [index]. */
internal fun SerialDescriptor.d(index: Int): String = getElementName(index)
