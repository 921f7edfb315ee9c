/*
 * Manages a SQLite database named MyDB1 holding a templateDB table of video templates, and inserts
 * rows into it. openDatabase must run first: it stores the writable handle in the public database
 * field, which insertTemplate and close then use.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TemplateDbHelper extends SQLiteOpenHelper {

    public SQLiteDatabase database;

    public TemplateDbHelper(Context context){
        super(context, "MyDB1", null, 1);
    }

    public void openDatabase(){
        database = getReadableDatabase();
        // Only this second assignment survives, so database always ends up holding the writable
        // handle.
        database = getWritableDatabase();
    }

    @Override
    public void close() {
        database.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String jobV8="CREATE TABLE `templateDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,`video_name` TEXT,`blackvideo`TEXT,`videolink`TEXT, `thumb` TEXT,`imagecount` INTEGER, `video_size` INTEGER,`second`INTEGER);";
        db.execSQL(jobV8);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("CREATE TABLE `templateDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,`video_name` TEXT,`blackvideo`TEXT,`videolink`TEXT, `thumb` TEXT,`imagecount` INTEGER, `video_size` INTEGER,`second`INTEGER);");
    }

    public void insertTemplate(String videoName, String backvideo, String videolink, String thumb, int imagecount, int videosize
    , int second){
        // id is left out because AUTOINCREMENT assigns it; each other column gets one argument,
        // with ints stored in the INTEGER columns.
        ContentValues cv = new ContentValues();
        cv.put("video_name",videoName);
        cv.put("blackvideo",backvideo);
        cv.put("videolink",videolink);
        cv.put("thumb",thumb);
        cv.put("imagecount",imagecount);
        cv.put("video_size",videosize);
        cv.put("second",second);
        // The row id or -1 that insert returns is not kept, so callers learn nothing about the new
        // row.
        database.insert("templateDB",null,cv);
    }

}
