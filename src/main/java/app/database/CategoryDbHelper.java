/*
 * Keeps a SQLite database named categoryDB with one category table of per-category counters, and
 * zeroes a category's counter on request. onCreate and onUpgrade build the same schema, while
 * resetCount and close act on the public database field, which must already hold an open database.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CategoryDbHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public CategoryDbHelper(Context context){
        super(context, "categoryDB", null, 1);
    }

    @Override
    public void close() {
        database.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String jobV8 = "CREATE TABLE `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,`category_id` INTEGER, `count` INTEGER );";
        db.execSQL(jobV8);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping before recreating means any version bump discards every stored count.
        db.execSQL("DROP TABLE IF EXISTS category");
        String jobV8 = "CREATE TABLE `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,`category_id` INTEGER, `count` INTEGER );";
        db.execSQL(jobV8);
    }

    public void resetCount(int categoryId){
        // Sets count to 0 on every row whose category_id matches; when no row matches, nothing
        // changes.
        String query = "update category set count = 0  where category_id ='"+categoryId+"'";
        database.execSQL(query);
    }
}
