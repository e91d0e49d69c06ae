package com.allevan.lorroren.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/** Shows a value as a QR code, black on white, as large as the view's smaller side. */
class BarcodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var matrix: BitMatrix? = null
    private val paint = Paint().apply { color = Color.BLACK }

    /** Shows [value]; an empty one shows nothing. */
    fun setBarcodeValue(value: String?) {
        contentDescription = value
        matrix = if (value.isNullOrEmpty()) null else QRCodeWriter().encode(value, BarcodeFormat.QR_CODE, 0, 0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val matrix = matrix ?: return
        val cell = minOf(width, height).toFloat() / matrix.width
        val left = (width - cell * matrix.width) / 2
        val top = (height - cell * matrix.height) / 2
        canvas.drawColor(Color.WHITE)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                if (matrix.get(x, y)) {
                    canvas.drawRect(left + x * cell, top + y * cell, left + (x + 1) * cell, top + (y + 1) * cell, paint)
                }
            }
        }
    }
}
