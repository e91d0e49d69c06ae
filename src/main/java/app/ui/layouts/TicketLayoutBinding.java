/*
 * Holds a ticket card's views under the names TicketsAdapter uses. The constructor takes them
 * under the layout's own names and maps each one to its field.
 */
package app.ui.layouts;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.allevan.lorroren.ui.BarcodeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of a ticket card (layout tickets_scan_item), in the order TicketsAdapter looks them up:
 * the code card shows the barcode and its number, the primary card the ticket's title and subtitle
 * (or its price alone), the secondary card the ticket's status.
 */
public final class TicketLayoutBinding {
    public final ConstraintLayout root;
    public final Guideline bottomMargin;
    public final MaterialTextView titleView;
    public final MaterialTextView optionalTitleView;
    public final MaterialCardView primaryInfoCard;
    public final MaterialTextView nameView;
    public final MaterialTextView dateView;
    public final MaterialTextView priceView;
    public final LinearLayout infoContainer;
    public final MaterialCardView qrCodeCard;
    public final BarcodeView qrCodeView;
    public final MaterialCardView ticketCard;
    public final MaterialTextView statusView;
    public final ConstraintLayout content;
    public final Guideline topMargin;

    /**
     * Callers pass views in parameter order. Several neighbouring parameters share the
     * MaterialTextView type, so swapped arguments still compile and put text in the wrong view.
     */
    public TicketLayoutBinding(ConstraintLayout root, Guideline bottomMargin, MaterialTextView codeNumber,
            MaterialTextView optionalTitle, MaterialCardView primaryInfoCard, MaterialTextView primaryInfoCardSubtitle,
            MaterialTextView primaryInfoCardTitle, MaterialTextView primaryInfoCardTitleOneLine,
            LinearLayout primaryInfoCardTwoLines, MaterialCardView qrCodeCard, BarcodeView qrCodeView,
            MaterialCardView secondaryInfoCard, MaterialTextView secondaryInfoCardTitle, ConstraintLayout content,
            Guideline topMargin) {
        this.root = root;
        this.bottomMargin = bottomMargin;
        // The code number text is exposed as titleView.
        this.titleView = codeNumber;
        this.optionalTitleView = optionalTitle;
        this.primaryInfoCard = primaryInfoCard;
        // The primary card's subtitle becomes nameView and its title becomes dateView.
        this.nameView = primaryInfoCardSubtitle;
        this.dateView = primaryInfoCardTitle;
        // The one-line title becomes priceView, and the two-line container becomes infoContainer.
        this.priceView = primaryInfoCardTitleOneLine;
        this.infoContainer = primaryInfoCardTwoLines;
        this.qrCodeCard = qrCodeCard;
        this.qrCodeView = qrCodeView;
        // The secondary card and its title are exposed as ticketCard and statusView.
        this.ticketCard = secondaryInfoCard;
        this.statusView = secondaryInfoCardTitle;
        this.content = content;
        this.topMargin = topMargin;
    }
}
