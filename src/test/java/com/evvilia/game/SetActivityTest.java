/*
 * Robolectric tests for the SetActivity menu, which tap its buttons by their visible labels. Start
 * must open MainActivity once, with or without a filled ad. Share must show the web store address
 * and copy it to the clipboard. Suggest must prefer a market: handler, fall back to https, and
 * start nothing when neither is installed.
 */
package com.evvilia.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    /**
     * Expected both at the end of the share message and as the link that suggest falls back to.
     */
    private static final String WEB_STORE = "https://play.google.com/store/apps/details?id=com.evvilia.game";

    private SetActivity menu;

    @Before
    public void openMenu() {
        // Each test gets a new menu that has been resumed and has no started activities queued.
        menu = Robolectric.buildActivity(SetActivity.class).setup().get();
    }

    @After
    public void noFill() {
        // AdRequest.fill is static, so it is reset here to keep one test's fill out of the next.
        AdRequest.fill = false;
    }

    /** Taps the layout's button that shows this label. */
    private void tap(int label) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views by the label's displayed text instead of a view id, and found.get(0)
        // throws if no view shows that label.
        menu.getWindow().getDecorView().findViewsWithText(found, menu.getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private void assertOpensTheGameOnce() {
        // Runs the posted ad answer, so the game opens after either a failed load or an ad that
        // was shown and dismissed.
        shadowOf(getMainLooper()).idle();
        Intent game = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(menu.isFinishing());
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Builds MainActivity from the captured intent to check that it sets a content view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, game).setup().get();
        assertNotNull(shadowOf(main).getContentView());
    }

    @Test
    public void startOpensTheGameWhenNoAdLoads() {
        tap(R.string.start);
        assertOpensTheGameOnce();
    }

    @Test
    public void startOpensTheGameAfterALoadedAdIsShown() {
        AdRequest.fill = true;
        tap(R.string.start);
        assertOpensTheGameOnce();
    }

    @Test
    public void aSecondTapOnStartOpensNothingMore() {
        tap(R.string.start);
        // The second tap comes before the looper idles, so only one game launch may result while
        // the first ad answer is still pending.
        tap(R.string.start);
        assertOpensTheGameOnce();
    }

    @Test
    public void shareShowsTheStoreAddressAndCopiesIt() {
        tap(R.string.fenxiang);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        String text = shadowOf(dialog).getMessage().toString();
        // The message may have any text before the address, but the address must end it.
        assertTrue(text.endsWith(WEB_STORE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the button click posted before the clipboard and the toast are read.
        shadowOf(getMainLooper()).idle();
        ClipData clip = menu.getSystemService(ClipboardManager.class).getPrimaryClip();
        assertEquals(text, clip.getItemAt(0).getText().toString());
        assertEquals("复制到剪贴板成功", ShadowToast.getTextOfLatestToast());
    }

    /** Installs an app that opens links of this scheme. */
    private void handle(String scheme) throws Exception {
        // The package and class names are made up, because the package manager only needs a
        // component to hold the filter.
        ComponentName viewer = new ComponentName("viewer." + scheme, "Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // The activity must be registered before a filter can be added for it.
        shadowOf(menu.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(menu.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void suggestOpensTheStoreApp() throws Exception {
        // Both handlers are installed, so a market: link in the result shows that the market
        // scheme is tried first.
        handle("market");
        handle("https");
        tap(R.string.jianyi);
        assertEquals("market://details?id=com.evvilia.game", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void suggestFallsBackToTheWebStore() throws Exception {
        handle("https");
        tap(R.string.jianyi);
        assertEquals(WEB_STORE, shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void suggestWithNothingToHandleItStaysOnTheMenu() {
        tap(R.string.jianyi);
        // With no handler installed, the tap must start nothing.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
