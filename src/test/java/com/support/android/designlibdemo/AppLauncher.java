/*
 * Launches the app through its splash screen against the local catalogue server and waits until
 * each of the three tabs shows 15 rows with no page load running. It then prints, for each tab,
 * the tab's label and one line per row: the row number, the heart state and the title.
 */
package com.support.android.designlibdemo;

import android.support.design.widget.TabLayout;
import android.widget.ListView;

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
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        for (int tab = 0; tab < tabs.getTabCount(); tab++) {
            System.out.println();
            System.out.println("== " + tabs.getTabAt(tab).getText() + " ==");
            ListView list = tabList(main, tab);
            // rows excludes the list's footer, so only video rows are numbered. heartSet(View)
            // reads a row the adapter builds afresh, not the view on screen.
            for (int i = 0; i < rows(list); i++)
                System.out.println(String.format("%2d. %s %s", i + 1, heartSet(row(list, i)) ? "[\u2665]" : "[ ]", title(list, i)));
        }
    }
}
