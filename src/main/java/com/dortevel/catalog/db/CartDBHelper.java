/*
 * Keeps a local copy of the cart in a single SQLite table. setCartItems replaces the whole table
 * in one transaction. isItemPresentInCart, deleteCartItem and getCartItemsTotal then read or edit
 * rows by item_id. One instance is shared across the process through getInstance.
 */
package com.dortevel.catalog.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortevel.catalog.beans.Cart_Bean;
import com.dortevel.catalog.utils.Utility;

import java.util.List;

/**
 * The items of the user's cart as the shop server last listed them.
 */
public class CartDBHelper extends SQLiteOpenHelper {

    /**
     * The table has no primary key, so nothing prevents two rows with the same item_id.
     */
    private static final String TABLE = "cart";
    private static CartDBHelper instance;

    private CartDBHelper(Context context) {
        // Database version 1; raising it runs onUpgrade.
        super(context, "cart.db", null, 1);
    }

    public static synchronized CartDBHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the shared helper does not hold on to an
            // activity.
            instance = new CartDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (cart_sequence_id TEXT, item_id TEXT, title TEXT, "
                + "price TEXT, actual_price TEXT, quantity INTEGER, size TEXT, color TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and every row in it; the cart is refilled on the next
        // setCartItems call.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** Replaces what the table holds with the cart's items (rows without an item, like the summary, are left out). */
    public void setCartItems(List<Cart_Bean> items) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts commit together; if anything throws before
        // setTransactionSuccessful, endTransaction rolls back and the old rows remain.
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            for (Cart_Bean item : items) {
                // Beans without an item id are skipped.
                if (item.getItemId() == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("cart_sequence_id", item.getCart_sequence_id());
                values.put("item_id", item.getItemId());
                values.put("title", item.getTitle());
                values.put("price", item.getPrice());
                values.put("actual_price", item.getActualPrice());
                values.put("quantity", item.getQuantity());
                values.put("size", item.getSize());
                values.put("color", item.getColor());
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public boolean isItemPresentInCart(String itemId) {
        // The id is bound as a selection argument rather than spliced into the SQL.
        Cursor cursor = getReadableDatabase().query(TABLE, null, "item_id = ?", new String[]{itemId}, null, null, null);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public void deleteCartItem(String itemId) {
        // Removes every row with this item_id.
        getWritableDatabase().delete(TABLE, "item_id = ?", new String[]{itemId});
    }

    /** Sum of each item's price (its actual price when it has none) times its quantity. */
    public int getCartItemsTotal() {
        int total = 0;
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"price", "actual_price", "quantity"},
                null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is price, 1 is actual_price, 2 is
                // quantity.
                String price = Utility.removeCommas(cursor.getString(0));
                // Example: with price "0", actual_price "500" and quantity 2, the code falls back
                // to actual_price and adds 1000 to the total.
                if (price == null || price.isEmpty() || price.equals("0")) {
                    price = Utility.removeCommas(cursor.getString(1));
                }
                // Integer.parseInt requires each price string to be a whole number once it has
                // passed through removeCommas.
                total += Integer.parseInt(price) * cursor.getInt(2);
            }
        } finally {
            cursor.close();
        }
        return total;
    }
}
