/*
 * Registers the ticketing bindings with the dependency registrar and holds the default ticket
 * colour set. register first includes CalrerelModule and DrareNoModule, then binds the
 * TicketingProviderFactory class as a PROVIDER binding whose factory is the shared ProviderFactory
 * lambda. checkResolver only rejects a null resolver. DEFAULT wraps three ColorPalette instances
 * in Palettes and then in ModuleColors; nothing in this file reads it.
 */
package app.zip.module;

import app.resolver.BindingResolver;
import app.container.BindingType;
import app.di2.Assembly;
import app.registration.ArgumentsHolder;
import app.registry.Registrar;
import app.calrerel.CalrerelModule;
import app.ticketing.TicketingProvider;
import ticketing.TicketingProviderFactory;
import app.drareno.DrareNoModule;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class ZipModule implements Assembly {
  public static final ZipModule INSTANCE = new ZipModule();

  /** The ticketing screens' default colours, which the theme overrides under "ticketing". */
  public static final ModuleColors DEFAULT = new ModuleColors(new Palettes(
      new app.recipe.di.ColorPalette(java.util.Arrays.asList("ticketing", "card")),
      new app.recipe.di.ColorPalette(java.util.Arrays.asList("ticketing", "details")),
      new app.recipe.di.ColorPalette(java.util.Arrays.asList("ticketing", "ticket"))));

  /**
   * This only wraps a Palettes and adds no behaviour of its own.
   */
  public static final class ModuleColors {
    public final Palettes palettes;

    public ModuleColors(Palettes palettes) {
      this.palettes = palettes;
    }
  }

  /** The palettes of a ticket: its code card, its details card and its status card. */
  public static final class Palettes {
    /**
     * Each palette is keyed by a two-element path under "ticketing": card, details and ticket, in
     * the order DEFAULT passes them.
     */
    public final app.recipe.di.ColorPalette cardPalette;
    public final app.recipe.di.ColorPalette detailsPalette;
    public final app.recipe.di.ColorPalette ticketPalette;

    public Palettes(app.recipe.di.ColorPalette cardPalette, app.recipe.di.ColorPalette detailsPalette, app.recipe.di.ColorPalette ticketPalette) {
      this.cardPalette = cardPalette;
      this.detailsPalette = detailsPalette;
      this.ticketPalette = ticketPalette;
    }
  }

  @Override
  public void checkResolver(BindingResolver resolver) {
    Intrinsics.checkNotNullParameter(resolver, "resolver");
  }

  @Override
  public void register(Registrar registrar) {
    Intrinsics.checkNotNullParameter(registrar, "registrar");
    // Both included modules are handed to the registrar before this module's own binding, in this
    // order.
    registrar.include(new CalrerelModule());
    registrar.include(new DrareNoModule());
    registrar.bind(Reflection.getOrCreateKotlinClass(TicketingProviderFactory.class), BindingType.PROVIDER, Unit.INSTANCE, ProviderFactory.instance);
  }

  public static final class ProviderFactory extends Lambda implements Function2 {
    /**
     * One stateless lambda object serves every registration.
     */
    public static final ProviderFactory instance = new ProviderFactory();
    public ProviderFactory() { super(2); }

    @Override
    public Object invoke(Object p1, Object p2) {
      return invoke((BindingResolver) p1, (ArgumentsHolder) p2);
    }

    /**
     * Builds a new TicketingProvider on every call; the resolver and arguments are checked for
     * null and otherwise unused.
     */
    public final TicketingProvider invoke(BindingResolver $this$bindProvider, ArgumentsHolder it) {
      Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
      Intrinsics.checkNotNullParameter(it, "it");
      return new TicketingProvider();
    }
  }
}
