/*
 * Owns a SQLite database named PushNotificationDB with one pushnotificationDB table, each row
 * describing a video (links, sizes, view and download flags, thumbnail, song, timing) plus a
 * category id. onCreate and onUpgrade build the same schema. getCategoryId reads through the
 * public database field, which must already hold an open database, since the db passed to the
 * callbacks is never stored.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PushNotificationDbHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public PushNotificationDbHelper(Context context){
        super(context, "PushNotificationDB", null, 1);
    }

    @Override
    public void close() {
        database.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String jobV8="CREATE TABLE `pushnotificationDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,`title` TEXT,`originalVideo` TEXT,`blackScreenVideo` TEXT " +
                ", `isDownload` INTEGER,`isView` INTEGER,`thumbnail` TEXT,`songName` TEXT,`musicPartner` TEXT,`imgCount` INTEGER," +
                "`createdAt` TEXT,`originalVideoSize` INTEGER,`blackScreenVideoSize` INTEGER,`second` INTEGER,`datetime` TEXT,`category_id` TEXT );";
        db.execSQL(jobV8);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped before being rebuilt, so raising the version loses all stored rows.
        db.execSQL("DROP TABLE IF EXISTS pushnotificationDB");
        String jobV8="CREATE TABLE `pushnotificationDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,`title` TEXT,`originalVideo` TEXT,`blackScreenVideo` TEXT " +
                ", `isDownload` INTEGER,`isView` INTEGER,`thumbnail` TEXT,`songName` TEXT,`musicPartner` TEXT,`imgCount` INTEGER," +
                "`createdAt` TEXT,`originalVideoSize` INTEGER,`blackScreenVideoSize` INTEGER,`second` INTEGER,`datetime` TEXT,`category_id` TEXT );";
        db.execSQL(jobV8);
    }

    public int getCategoryId(int id){
        Cursor cursor =  database.rawQuery("select category_id from pushnotificationDB where id='"+id+"'" , null);
        // With no row for the id, the method returns 0, which is indistinguishable from a stored
        // category id of 0.
        if(cursor.getCount()==0){
           cursor.close();
           return  0;
        }
        cursor.moveToPosition(0);
        // category_id is declared TEXT but read with getInt, relying on SQLite's numeric
        // conversion; a stored "7" yields 7.
        int categoryId = cursor.getInt(cursor.getColumnIndex("category_id"));
        cursor.close();
        return categoryId;
    }



}
