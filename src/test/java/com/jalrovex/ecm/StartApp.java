/*
 * Launches the app under Robolectric from its splash screen and follows each activity it starts,
 * one after another, until none opens another. It then prints the settled screen's class name and
 * its visible texts.
 */
package com.jalrovex.ecm;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.jalrovex.ecm.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the real MyApplication, then the launcher SplashActivity against the
 * backend replacement; prints the screen that settles and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        AppHost.backend();
        AppHost.startPendingServices();
        // Backend and pending services are prepared first, so the splash screen meets them when
        // setup() creates and resumes it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 20000);
        Activity screen = splash;
        Activity next;
        // Each pass moves to the activity the previous screen started, then gives it up to 3000 to
        // start another. The loop ends when AppHost.next returns null, leaving screen on the last
        // one opened.
        while ((next = AppHost.next(screen)) != null) {
            screen = next;
            final Activity showing = screen;
            AppHost.runUntil(() -> shadowOf(showing).peekNextStartedActivity() != null, 3000);
        }
        assertNotNull(screen);
        System.out.println("Showing: " + screen.getClass().getSimpleName());
        for (String text : AppHost.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}
