package app.bootstrap;

import shared.SharedHelper;

/** Stand-in: the component app/bootstrap/ServiceInitializer fetches at start-up (library not identified). */
public final class StartupComponent {
    public static SharedHelper helper;
}
