/*
 * The start (not part of the app): does the host's part. Runs StartRun under Robolectric, which
 * starts the backend stand-in, points the app at it, launches the launcher activity from the
 * manifest with the permissions granted as a user would, and prints each screen it reaches.
 * Run with: mvn -q test-compile exec:exec
 */
package com.zj.stub;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartRun.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
