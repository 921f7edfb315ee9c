/*
 * Checks under Robolectric that one insertTemplate call stores one row whose name and integer
 * columns match the arguments.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemplateDbHelperTest {

    @Test
    public void insertedTemplateIsReadBack() {
        TemplateDbHelper helper = new TemplateDbHelper(RuntimeEnvironment.getApplication());
        helper.openDatabase();
        helper.insertTemplate("t1.zip", "http://h/t1.zip", "http://h/o.mp4", "http://h/t.png", 3, 1200, 15);
        // The test reads the helper's database field with raw SQL, so it checks what was stored
        // rather than the helper's own readers. The column order in the SELECT fixes indices 0 to
        // 3.
        try (Cursor c = helper.database.rawQuery("SELECT video_name, imagecount, video_size, second FROM templateDB", null)) {
            // moveToFirst has to run before any getter can read the single row.
            c.moveToFirst();
            assertEquals(1, c.getCount());
            assertEquals("t1.zip", c.getString(0));
            assertEquals(3, c.getInt(1));
            assertEquals(1200, c.getInt(2));
            assertEquals(15, c.getInt(3));
        }
        helper.close();
    }
}
