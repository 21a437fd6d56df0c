/*
 * Drives the heart icon on rows that are laid out. It then checks that three things agree: the
 * heart drawable, the static MainActivity.favourites list, and the rows ContactDbHelper reads
 * back. The Favourites screen is reached through the drawer and checked for its rows, empty text
 * and banner, for opening a favourite's detail and player, and for removal from it. Two tests
 * cover the lookup by video id and the database's delete rule with no screen involved.
 */
package com.support.android.designlibdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ListView;

import com.thriving.banglasong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The heart on a row, the Favourites screen, and the rules they rest on. */
public class FavouritesTest extends AppTestBase {

    private static void tapHeart(ListView list, int position) {
        // Clicks the heart on the laid-out child, so it works only for rows currently on screen.
        list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.add_to_fav).performClick();
    }

    @Test
    public void heartAddsThenRemovesTheFavouriteOnEachTab() throws Exception {
        MainActivity main = launch();
        ContactDbHelper db = new ContactDbHelper(main);
        for (int tab = 0; tab < 3; tab++) {
            final ListView list = tabList(main, tab);
            // The heart is read from laid-out children, which exist only after the list has had a
            // layout pass.
            waitUntil(() -> list.getChildCount() > 0);
            assertFalse(heartSet(list, 0));
            tapHeart(list, 0);
            waitUntil(() -> heartSet(list, 0));
            // Each pass removes what it added, so the next tab starts from zero favourites again.
            assertEquals(1, MainActivity.favourites.size());
            assertEquals(title(list, 0), MainActivity.favourites.get(0).getTitle());
            ArrayList stored = db.getAllContacts();
            assertEquals(1, stored.size());
            // Compared by video id, which ties the stored row to the favourite in memory.
            assertEquals(MainActivity.favourites.get(0).getVideoId(), ((FavouriteItem) stored.get(0)).getVideoId());

            tapHeart(list, 0);
            waitUntil(() -> !heartSet(list, 0));
            assertTrue(MainActivity.favourites.isEmpty());
            assertTrue(db.getAllContacts().isEmpty());
        }
    }

    @Test
    public void favouritesScreenListsOpensAndRemovesSavedFavourites() throws Exception {
        MainActivity first = launch();
        tapHeart(tabList(first, 0), 0);
        tapHeart(tabList(first, 1), 1);
        // The second heart tapped is expected as favourites index 1 and as row 1 on the Favourites
        // screen.
        String kept = title(tabList(first, 1), 1);

        // A freshly built MainActivity must still show the favourites added through the first one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapMenu(main, R.id.menu_fav);
        Fav_List favs = next(main, Fav_List.class);
        final ListView list = favs.favouriteList;
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, favs.emptyText.getVisibility());
        // With favourites present, the empty text is hidden and the banner shown.
        assertEquals(View.VISIBLE, favs.adView.getVisibility());

        clickRow(list, 1);
        VideoDetail detail = next(favs, VideoDetail.class);
        assertEquals(kept, ((CollapsingToolbarLayout) detail.findViewById(R.id.collapsing_toolbar)).getTitle());
        detail.playButton.performClick();
        assertEquals(MainActivity.favourites.get(1).getVideoId(), next(detail, Play_Video.class).playerView.getText().toString());

        // Each heart tap on this screen removes its row. After the second tap the list is empty,
        // the empty message shows and the database holds nothing.
        tapHeart(list, 0);
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, favs.emptyText.getVisibility());
        tapHeart(list, 0);
        waitUntil(() -> list.getChildCount() == 0);
        assertEquals(View.VISIBLE, favs.emptyText.getVisibility());
        assertEquals("All Favourite items has been removed.", favs.emptyText.getText().toString());
        assertTrue(new ContactDbHelper(main).getAllContacts().isEmpty());

        tapMenu(main, R.id.menu_fav);
        // Reopening with nothing saved shows the empty text straight away.
        assertEquals(View.VISIBLE, next(main, Fav_List.class).emptyText.getVisibility());
    }

    @Test
    public void favouritesAreFoundByVideoId() {
        ArrayList<FavouriteItem> favourites = new ArrayList<>();
        favourites.add(new FavouriteItem("aaaaaaaaaaa", "A", "a.jpg"));
        favourites.add(new FavouriteItem("bbbbbbbbbbb", "B", "b.jpg"));
        // Lookup uses the video id alone; an absent id gives false and index -1.
        assertTrue(FavouriteUtils.containsFavourite(favourites, "bbbbbbbbbbb"));
        assertEquals(1, FavouriteUtils.indexOfFavourite(favourites, "bbbbbbbbbbb"));
        assertFalse(FavouriteUtils.containsFavourite(favourites, "ccccccccccc"));
        assertEquals(-1, FavouriteUtils.indexOfFavourite(favourites, "ccccccccccc"));
    }

    @Test
    public void databaseDeletesByTheIdReadBack() {
        ContactDbHelper db = new ContactDbHelper(RuntimeEnvironment.getApplication());
        db.addContact(new FavouriteItem("aaaaaaaaaaa", "A", "a.jpg"));
        db.addContact(new FavouriteItem("bbbbbbbbbbb", "B", "b.jpg"));
        // an item that was never read back carries no row id and deletes nothing
        db.deleteContact(new FavouriteItem("bbbbbbbbbbb", "B", "b.jpg"));
        ArrayList stored = db.getAllContacts();
        assertEquals(2, stored.size());
        // Read back from the database, this item carries its row id, so B is removed and A's
        // fields survive unchanged.
        db.deleteContact((FavouriteItem) stored.get(1));
        stored = db.getAllContacts();
        assertEquals(1, stored.size());
        assertEquals("aaaaaaaaaaa", ((FavouriteItem) stored.get(0)).getVideoId());
        assertEquals("A", ((FavouriteItem) stored.get(0)).getTitle());
        assertEquals("a.jpg", ((FavouriteItem) stored.get(0)).getThumbnailUrl());
    }
}
