/*
 * Builds MainActivity directly, with no splash and no wait for the tabs, fires a drawer item
 * through tapMenu, and checks the dialog or intent it produced. viewed takes the next started
 * intent and checks it is ACTION_VIEW before returning its URI. Each tap must therefore be
 * followed by exactly one viewed call to keep the intent queue in step.
 */
package com.support.android.designlibdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.thriving.banglasong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** The drawer's About, Rate us, More apps and Share app items. */
public class DrawerTest extends AppTestBase {

    private static MainActivity main() {
        // No wait is needed, since these items don't depend on the loaded lists.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        MainActivity main = main();
        tapMenu(main, R.id.menu_about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        String text = ((TextView) about.findViewById(android.R.id.message)).getText().toString();
        // The message text is passed as the failure message, so a mismatch shows it.
        assertTrue(text, text.startsWith("Song Videos v1.1"));
    }

    @Test
    public void rateUsAndMoreAppsOpenTheStoreOrElseTheWebPage() {
        MainActivity main = main();
        tapMenu(main, R.id.menu_rate_us);
        assertEquals("market://details?id=com.example.videoapp", viewed(main));
        tapMenu(main, R.id.menu_more_apps);
        assertEquals("market://developer?id=Sample+Studio", viewed(main));

        // with no store app on the phone, startActivity throws and the web page opens instead
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, an intent nothing resolves makes Robolectric throw. The market
        // URIs have no handler, while this browser resolves http and https. Its filter needs
        // CATEGORY_DEFAULT because implicit startActivity intents carry that category.
        ShadowPackageManager pm = shadowOf(main.getPackageManager());
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, web);
        tapMenu(main, R.id.menu_rate_us);
        // Rate us falls back to an http page and More apps to an https one; the filter accepts
        // both schemes.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.videoapp", viewed(main));
        tapMenu(main, R.id.menu_more_apps);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", viewed(main));
    }

    private static String viewed(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void shareAppOpensAChooserWithTheShareText() {
        MainActivity main = main();
        tapMenu(main, R.id.menu_share_apps);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent itself travels inside the chooser's EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I found FREE Video App for Song Videos on playstore."));
    }
}
