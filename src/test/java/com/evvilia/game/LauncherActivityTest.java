/*
 * Robolectric tests for the activity that the manifest's launcher entry starts. Each test checks
 * that it starts SetActivity once and finishes, both when the stubbed ad load fails and when it
 * fills. A third test checks that nothing starts after the user leaves with Back. AdRequest.fill
 * is a static flag shared by every test, so it is reset after each one.
 */
package com.evvilia.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @After
    public void noFill() {
        // Without this reset, a test that set fill would carry a filled load into later tests.
        AdRequest.fill = false;
    }

    /** Starts the app through the manifest's launcher entry, as a home screen does. */
    private static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // If the manifest has no matching launcher entry, this gives null, and the next line fails
        // with a NullPointerException.
        ResolveInfo entry = app.getPackageManager().resolveActivity(main, 0);
        // setup() runs the activity through create, start and resume, so any work it posts waits
        // on the paused main looper until a test idles it.
        return Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), main)
                .setup().get();
    }

    private static void assertMovesOnToSetActivityOnce(Activity splash) {
        // idle() runs only tasks that are due now, without advancing the clock, so the move to
        // SetActivity must come from the posted ad answer, not from a timer.
        shadowOf(getMainLooper()).idle();
        assertEquals(SetActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the 3-second timer fires after the move
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getNextStartedActivity removes each start it returns, so a second start after the
        // 3-second timer would appear here.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void startsAtTheLauncherEntryAndMovesOnWhenNoAdLoads() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof LauncherActivity);
        assertMovesOnToSetActivityOnce(splash);
    }

    @Test
    public void movesOnAfterALoadedAdIsShownAndDismissed() throws Exception {
        // With fill set, the stub loads an ad whose show() reports shown and then dismissed at
        // once, so the dismissal is what must lead to SetActivity.
        AdRequest.fill = true;
        assertMovesOnToSetActivityOnce(launch());
    }

    @Test
    public void opensNothingOnceLeftWithBack() {
        // Built by class and stepped by hand so that Back and destroy happen before the looper
        // runs the ad answer or the timer.
        ActivityController<LauncherActivity> splash = Robolectric.buildActivity(LauncherActivity.class).create().start().resume();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
