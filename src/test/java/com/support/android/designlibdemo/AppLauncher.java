package com.support.android.designlibdemo;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.thriving.banglasong.R;

import org.junit.Test;

/**
 * The start command (mvn -q test -Dtest=AppLauncher): starts the app as the phone would, against
 * the YouTube Data API stand-in, and prints the main screen once its three tabs have loaded.
 * The host's part only: what it prints is read off the app's own views.
 */
public class AppLauncher extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("YouTube Data API stand-in at " + System.getProperty("youtube.api.origin"));
        MainActivity main = launchQuiet();
        System.out.println("Rows 1-5 are each tab's first page; 6-15 the next page, which the screen asks for");
        System.out.println("at once since the end of a 5-row list is in view.");
        FragmentTabAdapter tabs = (FragmentTabAdapter) main.viewPager.getAdapter();
        for (int tab = 0; tab < tabs.getCount(); tab++) {
            System.out.println();
            System.out.println("== " + tabs.getPageTitle(tab) + " ==");
            ListView list = tabList(main, tab);
            ListAdapter rows = list.getAdapter();
            for (int i = 0; i < rows.getCount(); i++) {
                View row = rows.getView(i, null, list);
                if (!(row.findViewById(R.id.text1) instanceof TextView)) continue;
                ImageView heart = (ImageView) row.findViewById(R.id.add_to_fav);
                boolean set = shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.fav_sel;
                System.out.println(String.format("%2d. %s %s", i + 1, set ? "[♥]" : "[ ]",
                        ((TextView) row.findViewById(R.id.text1)).getText()));
            }
        }
    }
}
