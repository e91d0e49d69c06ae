package shared

import app.ui.bind.DividerItemDecoration

/** The dividers between a list's rows, drawn in [style]. */
class DividerDecoration(style: DividerItemDecoration.DividerStyle) : DividerItemDecoration(style)
