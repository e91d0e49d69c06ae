/*
 * Shows a list of tickets in a RecyclerView, one card per ticket. setTickets swaps in a new list,
 * triggers a full rebind and logs the new size. The RecyclerView then calls onCreateViewHolder,
 * which inflates the item layout and binds its required child views into a TicketLayoutBinding,
 * and onBindViewHolder, which fills each binding from the ticket at that position and recolors its
 * cards. Item ids come from each ticket's hashCode, with stable ids turned on in the constructor.
 */
package app.tickets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.recipe.di.ColorPalette;
import app.settings.AppSettings;
import app.ui.bind.ViewDimens;
import app.ui.layouts.TicketLayoutBinding;
import app.util.ColorResolverKt;
import app.util.FeatureUtils;
import app.util.ServiceLocator;
import app.zip.module.ZipModule;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.ui.BarcodeView;
import com.allevan.starwarscelebration.R;
import com.allevan.ticketing.models.Ticket;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class TicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so the adapter reports zero items until setTickets runs. The list is kept by
     * reference and read on every count, id and bind call.
     */
    public List<Ticket> tickets = EmptyList.INSTANCE;

    /**
     * Holds one inflated item's binding, so later binds reuse its views without new lookups. The
     * binding's root becomes the holder's item view.
     */
    public final class TicketViewHolder extends RecyclerView.ViewHolder {
        public final TicketLayoutBinding binding;

        public TicketViewHolder(TicketLayoutBinding ticketLayoutBinding) {
            super(ticketLayoutBinding.root);
            this.binding = ticketLayoutBinding;
        }
    }

    @Override
    public long getItemId(int i) {
        // The id follows the ticket's value, not its position. The int hash widens to long, so a
        // hash of -5 gives id -5L.
        return (long) this.tickets.get(i).hashCode();
    }

    @Override
    public int getItemCount() {
        return this.tickets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only TicketViewHolder instances.
        TicketViewHolder ticketViewHolder = (TicketViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(ticketViewHolder, "holder");
        Ticket ticket = this.tickets.get(i);
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        TicketLayoutBinding ticketLayoutBinding = ticketViewHolder.binding;
        // Holders are recycled, so each branch sets visibility on both views instead of relying on
        // the previous ticket's state. With no subtitle, the title goes into priceView and
        // infoContainer becomes INVISIBLE (4), which keeps its space. Otherwise the title and
        // subtitle go into dateView and nameView, and priceView becomes GONE (8).
        if (ticket.primarySubtitle == null) {
            ticketLayoutBinding.priceView.setText(ticket.primaryTitle);
            ticketLayoutBinding.infoContainer.setVisibility(4);
            ticketLayoutBinding.priceView.setVisibility(0);
        } else {
            ticketLayoutBinding.dateView.setText(ticket.primaryTitle);
            ticketLayoutBinding.nameView.setText(ticket.primarySubtitle);
            ticketLayoutBinding.priceView.setVisibility(8);
            ticketLayoutBinding.infoContainer.setVisibility(0);
        }
        // The QR code value is drawn as a barcode and also shown as text in titleView.
        ticketLayoutBinding.qrCodeView.setBarcodeValue(ticket.qrCode);
        ticketLayoutBinding.titleView.setText(ticket.qrCode);
        String str = ticket.secondaryTitle;
        Unit unit;
        // unit becomes non-null only when secondaryTitle exists: ticketCard is then shown with
        // that text in statusView. A null secondaryTitle leaves unit null, and the check below
        // hides ticketCard with GONE.
        if (str != null) {
            ticketLayoutBinding.ticketCard.setVisibility(0);
            ticketLayoutBinding.statusView.setText(str);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            ticketLayoutBinding.ticketCard.setVisibility(8);
        }
        // Card colors are reapplied on every bind from the palettes of ZipModule.DEFAULT. Each
        // color is resolved through the current settings from the named color list, with the
        // default palette's fallback color value passed last.
        MaterialCardView materialCardView = ticketLayoutBinding.qrCodeCard;
        ZipModule zipModule = ZipModule.INSTANCE;
        ZipModule.ModuleColors moduleColors = ZipModule.DEFAULT;
        ColorPalette colorPalette = moduleColors.palettes.cardPalette;
        colorPalette.getClass();
        AppSettings settings = ServiceLocator.getSettings();
        List<String> list = colorPalette.getColors("border");
        ColorPalette.Companion companion = ColorPalette.Companion;
        // The QR code card takes its border from the card palette's border colors and its shadow
        // from that palette's shadow colors.
        materialCardView.setStrokeColor(ColorResolverKt.resolveColor(settings, list, companion.getDefault().fallbackColor.value));
        ColorPalette colorPalette2 = moduleColors.palettes.cardPalette;
        colorPalette2.getClass();
        ViewDimens.setShadowColor(materialCardView, ColorResolverKt.resolveColor(ServiceLocator.getSettings(), colorPalette2.getColors("shadow"), companion.getDefault().fallbackColor.value));
        // The primary info card uses the details palette's border colors, and the ticket card uses
        // the ticket palette's border colors.
        ticketLayoutBinding.primaryInfoCard.setStrokeColor(ColorResolverKt.resolveColor(ServiceLocator.getSettings(), moduleColors.palettes.detailsPalette.getColors("border"), companion.getDefault().fallbackColor.value));
        ticketLayoutBinding.ticketCard.setStrokeColor(ColorResolverKt.resolveColor(ServiceLocator.getSettings(), moduleColors.palettes.ticketPalette.getColors("border"), companion.getDefault().fallbackColor.value));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View inflate = from.inflate(R.layout.tickets_scan_item, viewGroup, false);
        // Tracks the id being looked up so a missing view can be reported
        int missingId = R.id.bottom_margin;
        // Each required child is looked up in turn, and missingId is set just before each lookup,
        // so the first view not found is the one named in the exception. For example, if
        // qr_code_view is absent, missingId holds R.id.qr_code_view when the chain falls through.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.bottom_margin);
        if (guideline != null) {
            missingId = R.id.code_number;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.code_number);
            if (materialTextView != null) {
                missingId = R.id.optional_title;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.optional_title);
                if (materialTextView2 != null) {
                    missingId = R.id.primary_info_card;
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.primary_info_card);
                    if (materialCardView != null) {
                        missingId = R.id.primary_info_card_subtitle;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.primary_info_card_subtitle);
                        if (materialTextView3 != null) {
                            missingId = R.id.primary_info_card_title;
                            MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.primary_info_card_title);
                            if (materialTextView4 != null) {
                                missingId = R.id.primary_info_card_title_one_line;
                                MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.primary_info_card_title_one_line);
                                if (materialTextView5 != null) {
                                    missingId = R.id.primary_info_card_two_lines;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.primary_info_card_two_lines);
                                    if (linearLayout != null) {
                                        missingId = R.id.qr_code_card;
                                        MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.qr_code_card);
                                        if (materialCardView2 != null) {
                                            missingId = R.id.qr_code_view;
                                            BarcodeView barcodeView = (BarcodeView) ViewBindings.findChildViewById(inflate, R.id.qr_code_view);
                                            if (barcodeView != null) {
                                                missingId = R.id.secondary_info_card;
                                                MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.secondary_info_card);
                                                if (materialCardView3 != null) {
                                                    missingId = R.id.secondary_info_card_title;
                                                    MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.secondary_info_card_title);
                                                    if (materialTextView6 != null) {
                                                        // The inflated root is a ConstraintLayout and is
                                                        // passed to the binding twice: as its root and as a
                                                        // second layout field.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                        missingId = R.id.top_margin;
                                                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.top_margin);
                                                        if (guideline2 != null) {
                                                            // Reached only when all thirteen child views were
                                                            // found.
                                                            return new TicketViewHolder(new TicketLayoutBinding(constraintLayout, guideline, materialTextView, materialTextView2, materialCardView, materialTextView3, materialTextView4, materialTextView5, linearLayout, materialCardView2, barcodeView, materialCardView3, materialTextView6, constraintLayout, guideline2));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup ends up here, and getResourceName turns the id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public TicketsAdapter() {
        // Turned on here, before any observer is registered, since RecyclerView refuses the change
        // once one exists. Stable ids let it match items across updates by getItemId.
        setHasStableIds(true);
    }

    public final void setTickets(List<Ticket> list) {
        Intrinsics.checkNotNullParameter(list, "ticketsListItems");
        // The given list replaces the old one by reference. notifyDataSetChanged makes the
        // RecyclerView rebind every visible item, because no finer change is reported.
        this.tickets = list;
        notifyDataSetChanged();
        // Logs the new count; for example, three tickets give "Content Activity list updated with
        // 3 items."
        FeatureUtils.logDebug$default(ServiceLocator.getSettings().getLogger(), new StringBuilder("Content Activity list updated with ").append(list.size()).append(" items.").toString(), null, null, new Object[0], 6);
    }
}
