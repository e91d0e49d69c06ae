package app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/** A radio button that the app's screens colour and style from the theme themselves. */
open class ThemedRadioButton(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs)
