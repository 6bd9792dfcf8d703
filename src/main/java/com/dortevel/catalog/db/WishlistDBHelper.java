/*
 * Stores wishlist items in a SQLite table keyed by item_id. insert adds or replaces one item, and
 * deleteWishListItem removes one. getWishList reads all rows in rowid order into WishItemBean
 * objects, and getWishItemIds reduces those to their ids. One helper is shared across the process
 * through getInstance.
 */
package com.dortevel.catalog.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortevel.catalog.beans.WishItemBean;

import java.util.ArrayList;

/**
 * The wishlist, kept on the device.
 */
public class WishlistDBHelper extends SQLiteOpenHelper {

    private static final String TABLE = "wishlist";
    /**
     * The shared instance, created lazily under the class lock.
     */
    private static WishlistDBHelper instance;

    private WishlistDBHelper(Context context) {
        super(context, "wishlist.db", null, 1);
    }

    public static synchronized WishlistDBHelper getInstance(Context context) {
        if (instance == null) {
            // Built on the application context so it does not keep an activity alive.
            instance = new WishlistDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // item_id is the primary key, so each item appears at most once.
        db.execSQL("CREATE TABLE " + TABLE + " (item_id TEXT PRIMARY KEY, title TEXT, image_url TEXT, "
                + "actual_price TEXT, price TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any stored wishlist is discarded when the version changes.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void insert(WishItemBean item) {
        ContentValues values = new ContentValues();
        values.put("item_id", item.getItemId());
        values.put("title", item.getTitle());
        values.put("image_url", item.getImageUrl());
        values.put("actual_price", item.getActualPrice());
        values.put("price", item.getPrice());
        // Adding an item that is already present replaces its row instead of failing on the key.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteWishListItem(String itemId) {
        getWritableDatabase().delete(TABLE, "item_id = ?", new String[]{itemId});
    }

    public ArrayList<String> getWishItemIds() {
        ArrayList<String> ids = new ArrayList<String>();
        // Reads every column of every row just to collect the ids.
        for (WishItemBean item : getWishList()) {
            ids.add(item.getItemId());
        }
        return ids;
    }

    public ArrayList<WishItemBean> getWishList() {
        ArrayList<WishItemBean> items = new ArrayList<WishItemBean>();
        // Ordering by rowid keeps the list order stable between calls.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                // Values are passed as title, image_url, item_id, actual_price, price; this order
                // must match WishItemBean's constructor.
                items.add(new WishItemBean(cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getString(cursor.getColumnIndexOrThrow("image_url")),
                        cursor.getString(cursor.getColumnIndexOrThrow("item_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("actual_price")),
                        cursor.getString(cursor.getColumnIndexOrThrow("price"))));
            }
        } finally {
            // Closed in finally so an exception while reading does not leave the cursor open.
            cursor.close();
        }
        return items;
    }
}
