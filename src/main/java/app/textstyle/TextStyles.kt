package app.textstyle

/** The text styles of a part of the app under the name the reminders read them by. */
class TextStyles(path: List<String>) : textstyle.TextStyles(path)
