/*
 * Shows the event pass from BarcodeViewModel: onViewCreated collects barcodeData and, for each
 * value, sets the first name and value texts and draws the value as a PDF417 barcode, or clears
 * the image when the value is empty. encode builds the symbol's BitMatrix and bitmap turns it into
 * black and white pixels.
 */
package app.eventpass

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.navigation.redirect.RedirectionHashProvider
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.starwarscelebration.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.pdf417.PDF417Writer
import eventpass.BarcodeViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dependency.ArgumentsHolder
import app.util.DependencyResolver
import app.util.ServiceLocator
import kotlinx.coroutines.launch

/** The event pass: the attendee's first name, the PDF417 barcode of their pass value and the value in text. */
class EventPassFragment : Fragment(R.layout.event_pass_fragment), RedirectionHashProvider {

    /**
     * The factory asks the container for the ViewModel bound to the requested class; the provider
     * keeps the instance across configuration changes, so the factory runs only when none exists
     * yet.
     */
    private val viewModel: BarcodeViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DependencyResolver.unwrap(ServiceLocator.resolve(ViewModel::class, modelClass, ArgumentsHolder())) as T
        })[BarcodeViewModel::class.java]
    }

    override fun getRedirectionHash(): RedirectionHash = RedirectionHash(EventPassFeature.KEY, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = ViewCompat.requireViewById<TextView>(view, R.id.event_pass_first_name)
        val barcode = ViewCompat.requireViewById<ImageView>(view, R.id.event_pass_barcode)
        val value = ViewCompat.requireViewById<TextView>(view, R.id.event_pass_value)
        // Collection stops when the view is destroyed, so the captured views are never touched
        // after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.barcodeData.collect { data ->
                name.text = data.userFirstName
                value.text = data.barcodeValue
                barcode.setImageBitmap(if (data.barcodeValue.isEmpty()) null else bitmap(encode(data.barcodeValue)))
            }
        }
    }

    companion object {
        /** The pass value as a PDF417 symbol, two modules tall per row. */
        fun encode(value: String): BitMatrix = PDF417Writer().encode(value, BarcodeFormat.PDF_417, 0, 0)

        private fun bitmap(matrix: BitMatrix): Bitmap {
            // Pixel i maps to column i % width and row i / width, row by row: with width 3, i = 5
            // reads the matrix at (2, 1).
            val pixels = IntArray(matrix.width * matrix.height) { i ->
                if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
            }
            // ARGB_8888 keeps the fully opaque BLACK and WHITE values unchanged.
            return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        }
    }
}
