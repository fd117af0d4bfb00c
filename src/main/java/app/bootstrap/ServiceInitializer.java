package app.bootstrap;

import registry.ComponentRegistry;
import shared.SharedHelper;
import startup.StartupMonitor;

/**
 * Fetches the StartupComponent from the component registry when the startup callback runs.
 */
public final class ServiceInitializer implements StartupMonitor.Callback {
  /**
   * Runs only when StartupMonitor invokes this callback, so the registry lookup happens at startup
   * time rather than at construction.
   */
  @Override public final void onStartup() {
    SharedHelper helper = StartupComponent.helper;
    StartupComponent component = ComponentRegistry.getInstance().get(StartupComponent.class);
  }
}
