/*
 * Lets a caller outside the test suite drive MainActivity by method name and read a plain-text
 * transcript of what came back. run builds the activity and, for each call, resolves the public
 * method MainActivity itself declares. It turns the comma-separated text into int, double or
 * String arguments and invokes that method. report runs after start-up, after every call and after
 * teardown, and keeps a cursor into ShadowLog and the last toast seen, so each report prints only
 * what is new.
 */
package com.example.yunbusdklibrary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The start: does the Unity game's part. Launches MainActivity, calls the public methods given in
 * -Dcalls ("name arg, arg; name ..."), printing each result, the log lines, the latest toast and any
 * started intent, then ends the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    private static final List<String> TAGS = Arrays.asList("Unity", "UnityPlayer", "Ares", MainActivity.class.getName());
    /**
     * Index of the next ShadowLog entry to consider; entries before it were already printed or
     * filtered out by TAGS.
     */
    private int printedLogs;
    private Toast printedToast;

    @Test
    public void run() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        report(activity);
        // A missing property gives one empty entry, skipped below; for example "useCDKEY GIFT1;
        // checkPay" makes two calls.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] nameAndArgs = call.trim().split("\\s+", 2);
            if (nameAndArgs[0].isEmpty()) {
                continue;
            }
            Method method = null;
            for (Method declared : MainActivity.class.getMethods()) {
                if (declared.getName().equals(nameAndArgs[0]) && declared.getDeclaringClass() == MainActivity.class) {
                    method = declared;
                }
            }
            if (method == null) {
                throw new IllegalArgumentException("MainActivity has no public method " + nameAndArgs[0]);
            }
            // The -1 limit keeps empty pieces, so "useCDKEY" with no text still passes ""; too few
            // pieces throw NoSuchElementException, and extra ones are ignored.
            Iterator<String> args = Arrays.asList((nameAndArgs.length > 1 ? nameAndArgs[1] : "").split(",", -1)).iterator();
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // View parameters take no text and are left null.
                if (types[i] != View.class) {
                    String arg = args.next().trim();
                    values[i] = types[i] == int.class ? Integer.valueOf(arg) : types[i] == double.class ? Double.valueOf(arg) : arg;
                }
            }
            Object result = method.invoke(activity, values);
            System.out.println("> " + method.getName() + Arrays.toString(values) + (method.getReturnType() == void.class ? "" : " = " + result));
            report(activity);
        }
        System.out.println("> end");
        controller.pause().stop().destroy();
        report(activity);
    }

    private void report(MainActivity activity) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; printedLogs < logs.size(); printedLogs++) {
            if (TAGS.contains(logs.get(printedLogs).tag)) {
                System.out.println("  log " + logs.get(printedLogs).tag + ": " + logs.get(printedLogs).msg);
            }
        }
        // Toasts are compared by identity, so a new toast with the same text is still printed.
        if (ShadowToast.getLatestToast() != printedToast) {
            printedToast = ShadowToast.getLatestToast();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue and
        // no intent is printed twice.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("  intent: " + intent.getAction() + " " + intent.getDataString()
                    + (inner != null ? " of " + inner.getAction() + " " + inner.getType() + " " + inner.getExtras() : ""));
        }
    }
}
