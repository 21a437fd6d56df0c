/*
 * Looks up favourites by video id with a linear scan of a raw list whose elements must be
 * FavouriteItem.
 */
package com.support.android.designlibdemo;

import java.util.ArrayList;

public class FavouriteUtils
{
    public static boolean containsFavourite(ArrayList fav,String videoId)
    {
        for( FavouriteItem i : (ArrayList<FavouriteItem>) fav)
        {
            if(i.getVideoId().equals(videoId))
                return true;
        }
        return false;
    }


    public static int indexOfFavourite(ArrayList fav,String videoId)
    {
        for( int i=0;i<fav.size();i++)
        {
            if(((FavouriteItem) fav.get(i)).getVideoId().equals(videoId))
                return i;
        }
        // Example: ids [a, b] give 1 for "b" and -1 for "c"; with duplicate ids the first match
        // wins.
        return -1;
    }
}
