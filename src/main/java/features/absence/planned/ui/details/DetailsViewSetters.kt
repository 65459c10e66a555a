package features.absence.planned.ui.details

import androidx.annotation.FontRes
import common.ui.widgets.SummaryTile
import common.ui.widgets.TitledTextView

// Setter-style calls for the details screen's tiles, which keep these values as properties.

fun TitledTextView.setBodyFont(@FontRes font: Int) {
    bodyFont = font
}

fun TitledTextView.setTitleText(title: String) {
    titleText = title
}

fun TitledTextView.setText(text: String) {
    this.text = text
}

fun SummaryTile.setBodyFont(@FontRes font: Int) {
    bodyFont = font
}
