/*
 * Drives the app from one JUnit run and prints what it shows. Saved preferences are restored and
 * the HTTP header refreshed, then the launcher activity opens, each label from the taps property
 * is tapped in turn, and the screen's text is printed after each step. At the end the preferences
 * are written back. current holds the activity on top; open() and follow() replace it whenever a
 * started intent names a component. screen() and show() read a showing dialog when there is one,
 * otherwise current.
 */
package com.dalratix.xjy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Properties;

/**
 * Not a test: the README's run command. Starts the app as Android would (Application from the
 * manifest, then its launcher activity) against the backend stand-in, taps the texts given in
 * -Dtaps (comma separated) one after another and prints what the screen shows after each step.
 * The app's preferences are kept in target/launch-prefs.properties between runs.
 */
public class Launch extends AppTestCase {
    /**
     * Relative path, resolved against the working directory of the run.
     */
    private static final String STATE = "target/launch-prefs.properties";
    private Activity current;

    @Test
    public void run() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("xjy", 0);
        Properties saved = new Properties();
        try (FileInputStream in = new FileInputStream(STATE)) {
            // A missing or unreadable file leaves saved empty, and the run starts with no restored
            // preferences.
            saved.load(in);
        } catch (java.io.IOException firstRun) {
            // a first run starts with no preferences
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : saved.stringPropertyNames()) {
            String value = saved.getProperty(key);
            // Only "true" and "false" come back as booleans; every other value is stored as a
            // string.
            if (value.equals("true") || value.equals("false")) editor.putBoolean(key, Boolean.parseBoolean(value));
            else editor.putString(key, value);
        }
        // commit() writes synchronously, so the values are stored before App.refreshHttpHeader()
        // and the first activity run.
        editor.commit();
        App.refreshHttpHeader();
        System.out.println("backend stand-in: " + server.baseUrl());

        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("start");
        String taps = System.getProperty("taps", "");
        // Labels are comma separated; blank ones are skipped, and a label that is not on screen is
        // reported and skipped, so the run goes on.
        for (String tap : taps.split(",")) {
            if (tap.trim().isEmpty()) continue;
            View target = findText(screen(), tap.trim());
            if (target == null) {
                System.out.println("(no \"" + tap.trim() + "\" on the screen)");
                continue;
            }
            target.performClick();
            follow();
            show("after tapping \"" + tap.trim() + "\"");
        }

        Properties out = new Properties();
        // Each value is written with String.valueOf, which is why only booleans and strings are
        // told apart on the next load.
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) out.setProperty(e.getKey(), String.valueOf(e.getValue()));
        try (FileOutputStream file = new FileOutputStream(STATE)) {
            out.store(file, "app preferences kept by the launcher");
        }
    }

    private void open(Intent intent) {
        // setup() takes the activity through create, start and resume before follow() handles what
        // it starts.
        current = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        follow();
    }

    @SuppressWarnings("unchecked")
    private Class<Activity> classOf(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the screen settle and starts what it asked to start, as Android would. */
    private void follow() {
        // Runs until 2500 ms pass with no new start; each start resets the deadline, so a chain of
        // screens is followed to its end, and every step waits at least 2.5 s.
        long end = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < end) {
            settle();
            Intent next = nextStarted();
            // Intents with no component are dropped, and current keeps the screen it had.
            if (next != null && next.getComponent() != null) {
                current = Robolectric.buildActivity(classOf(next), next).setup().get();
                end = System.currentTimeMillis() + 2500;
            }
        }
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog counts, so one that was dismissed does not hide the activity below
        // it.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View screen() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    private void show(String step) {
        Dialog dialog = dialog();
        // The header marks a dialog over the activity and notes when current is finishing.
        System.out.println("==== " + step + ": " + (dialog != null ? "dialog over " : "")
                + current.getClass().getSimpleName() + (current.isFinishing() ? " (closed)" : ""));
        System.out.print(texts(screen()));
    }
}
