/*
 * Stores favourite videos in an SQLite table named contacts and maps its rows to FavouriteItem
 * objects. The columns name, name2 and url hold the video id, title and thumbnail URL. addContact
 * puts the new rowid into the item's position, and deleteContact later removes the row whose id
 * equals that position, so the item must keep the value addContact gave it.
 */
package com.support.android.designlibdemo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class ContactDbHelper extends SQLiteOpenHelper
{
    public ContactDbHelper(Context context)
    {
        // The database file is "contactsManager" at schema version 1; raising the version runs
        // onUpgrade.
        super(context, "contactsManager", null, 1);
    }

    public ArrayList getAllContacts()
    {
        ArrayList arraylist;
        SQLiteDatabase sqlitedatabase;
        arraylist = new ArrayList();
        sqlitedatabase = getWritableDatabase();
        Cursor cursor = sqlitedatabase.rawQuery("SELECT  * FROM contacts", null);
        // Columns are read by index in the order of the CREATE statement: id, name, name2, url. A
        // table with no rows gives an empty list.
        if(cursor.moveToFirst())
            do
            {
                Object obj = new FavouriteItem();
                ((FavouriteItem) (obj)).setPosition(Integer.parseInt(cursor.getString(0)));
                ((FavouriteItem) (obj)).setVideoId(cursor.getString(1));
                ((FavouriteItem) (obj)).setTitle(cursor.getString(2));
                ((FavouriteItem) (obj)).setThumbnailUrl(cursor.getString(3));
                arraylist.add(obj);
            } while(cursor.moveToNext());
        cursor.close();
        return arraylist;
    }

    /**
     * id is left out, so the INTEGER PRIMARY KEY column receives a new rowid, which the item then
     * carries so that deleteContact finds its row.
     */
    void addContact(FavouriteItem favouriteitem)
    {
        SQLiteDatabase sqlitedatabase = getWritableDatabase();
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("name", favouriteitem.getVideoId());
        contentvalues.put("name2", favouriteitem.getTitle());
        contentvalues.put("url", favouriteitem.getThumbnailUrl());
        // insert returns -1 when the row can't be written, so the item then carries -1 and
        // deleteContact would match no row.
        favouriteitem.setPosition((int) sqlitedatabase.insert("contacts", null, contentvalues));
        sqlitedatabase.close();
    }

    public void deleteContact(FavouriteItem favouriteitem)
    {
        SQLiteDatabase sqlitedatabase = getWritableDatabase();
        // A position that matches no id deletes nothing and raises no error.
        sqlitedatabase.delete("contacts", "id = ?", new String[] {
            String.valueOf(favouriteitem.getPosition())
        });
        sqlitedatabase.close();
    }

    public void onCreate(SQLiteDatabase sqlitedatabase)
    {
        sqlitedatabase.execSQL("CREATE TABLE contacts(id INTEGER PRIMARY KEY,name TEXT,name2 TEXT,url TEXT)");
    }

    public void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j)
    {
        // Any upgrade discards every stored favourite, because the table is dropped and recreated
        // empty.
        sqlitedatabase.execSQL("DROP TABLE IF EXISTS contacts");
        onCreate(sqlitedatabase);
    }
}
