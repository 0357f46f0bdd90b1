/*
 * Single-method contract that BaseHiltApplication calls at most once, through the generated
 * component, to inject the application.
 */
package app.wallpaper.di;

public interface AppInjector {
    void injectApp();
}
