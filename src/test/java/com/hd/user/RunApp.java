package com.hd.user;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start command: runs the app under Robolectric with the stand-in server (see AppSession).
 * Actions come from the arguments, or else are read line by line from standard input.
 */
public class RunApp {
    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("app.actions", String.join("\n", args));
        Result result = new JUnitCore().run(AppSession.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
