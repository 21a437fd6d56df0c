/*
 * Handles taps in MainActivity's navigation drawer. It closes the drawer first, then opens the
 * favourites screen, shows an about dialog, or sends the user to a store listing or a share sheet.
 * It returns true for every item, including unmatched ones, so the navigation view shows the
 * tapped item as selected.
 */
package com.support.android.designlibdemo;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.text.Html;
import android.view.MenuItem;

import com.thriving.banglasong.R;

class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    final MainActivity activity;

    NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer is closed before acting, so it is not left open behind a new screen or
        // dialog.
        activity.drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            case R.id.menu_fav:
                Intent intent2 = new Intent(activity, Fav_List.class);
                activity.startActivity(intent2);
                break;
            case R.id.menu_about:
                android.support.v7.app.AlertDialog.Builder builder1 = new android.support.v7.app.AlertDialog.Builder(activity);
                // Html.fromHtml renders this message as HTML. The app name comes from string
                // resources, and the version text is fixed in the string.
                builder1.setMessage(Html.fromHtml("<b>" + activity.getResources().getString(R.string.app_name) + "   v" + "1.1" + "</b><br><br>" +
                        "<p>Collection of all video are provided under faith <b>copyright</b> act and if you finds any problems with it than <b>contact us</b. on below email id, on other hand if you are really enjoying our service and want to <b>support<> it by feedback than give feedback at below email.</p><br>Thank You.<br><br><br>" +
                        "<a href=\"www.google.co.in\">feedback@contact.example</a>"));
                builder1.create().show();
                break;
            case R.id.menu_rate_us:
                // The market scheme opens the store app. If no activity can handle it,
                // startActivity throws ActivityNotFoundException, and the equivalent web address
                // is opened instead.
                try {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.videoapp"));
                    activity.startActivity(rateIntent);
                } catch (Exception tel) {
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse
                            ("http://play.google.com/store/apps/details?id=com.example.videoapp"));
                    activity.startActivity(in);
                }
                break;
            case R.id.menu_more_apps:
                // Uses the same fallback as rating: the store app first, then the web page for the
                // developer listing.
                try {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://developer?id=Sample+Studio"));
                    activity.startActivity(rateIntent);
                } catch (Exception tel) {
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse
                            ("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                    activity.startActivity(in);
                }
                break;
            case R.id.menu_share_apps:
                // Sharing goes through a chooser. Any failure here is caught and ignored, so the
                // tap then does nothing.
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    // text/plain limits the chooser to apps that accept plain text.
                    sharingIntent.setType("text/plain");
                    String shareBody = "I found FREE Video App for " + activity.getResources().getString(R.string.app_name) +
                            " on playstore. \n\nCheck this app here : \n\n" +
                            "\n" + "http://play.google.com/store/apps/details?id=com.example.videoapp";
                    String shareSub = "App";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    activity.startActivity(Intent.createChooser(sharingIntent, "Share App Link Via.."));
                } catch (Exception e) {
                }
                break;
        }
        return true;
    }

}
