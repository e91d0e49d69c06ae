/*
 * Resolves a text's style under a key path. styleFor asks for the override at path plus key, e.g.
 * ["inbox"] and "title" give ["inbox", "title"]. Its default is the kind's default-set style when
 * that has fonts or a size, else the set's default. The four aliases return styleFor's result.
 */
package textstyle

import app.util.ServiceLocator

/**
 * The text styles of one part of the app (the key path [path], e.g. ["inbox"]): a text's style is
 * the override at path + its key, else the theme's default for its kind.
 */
open class TextStyles(private val path: List<String> = emptyList()) {

    fun styleFor(key: String, kind: TextStyle.Kind): TextStyle {
        val repository = ServiceLocator.resolve<TextStyleRepository>()
        val set = repository.defaultSet
        return TextStyle.of(kind, repository.findStyle(path + key), kind.of(set).takeIf { it.fonts.isNotEmpty() || it.size != null } ?: set.default)
    }

    fun get(key: String, kind: TextStyle.Kind): TextStyle = styleFor(key, kind)

    fun resolve(key: String, kind: TextStyle.Kind): TextStyle = styleFor(key, kind)

    fun style(key: String, kind: TextStyle.Kind): TextStyle = styleFor(key, kind)

    fun textStyle(key: String, kind: TextStyle.Kind): TextStyle = styleFor(key, kind)

    /** The text styles of a part of this one. */
    fun child(key: String): TextStyles = TextStyles(path + key)
}
