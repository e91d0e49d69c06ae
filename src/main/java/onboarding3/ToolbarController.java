/*
 * A one-method contract between an onboarding page and the presenter that sets up its toolbar.
 */
package onboarding3;

/**
 * What an onboarding page calls on its presenter (app.toolbar.menu.ToolbarController): configure, once its view is
 * made. app.toolbar.menu.ToolbarController does not build yet (its menu click listener needs CollapsingToolbarController);
 * once it does, it extends this.
 */
public interface ToolbarController {
    /**
     * Takes no arguments, so the presenter must already hold whatever it configures.
     */
    void configure();
}
