package com.dalrotra.smezone.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app (not a test): runs {@link LaunchSession} under Robolectric.
 * {@code mvn -q test-compile exec:exec [-Dlaunch.commands="nav Results;shot target/results.png"]}
 */
public final class Launch {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(LaunchSession.class, "session"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
