package com.allevan.lorroren.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** Shows a value as a QR code, black on white. */
class BarcodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** Shows [value]; an empty one shows nothing. */
    fun setBarcodeValue(value: String?) {
        contentDescription = value
        if (value.isNullOrEmpty()) {
            setImageDrawable(null)
            return
        }
        val matrix = QRCodeWriter().encode(value, BarcodeFormat.QR_CODE, SIZE, SIZE)
        val pixels = IntArray(SIZE * SIZE) { if (matrix.get(it % SIZE, it / SIZE)) Color.BLACK else Color.WHITE }
        setImageBitmap(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888))
    }

    private companion object {
        const val SIZE = 256
    }
}
