/*
 * Reads an EditText's content as a String and writes a single SharedPreferences entry.
 */
package helpers;

import android.content.SharedPreferences;
import android.widget.EditText;

public class StringUtils {

    /** The field's text, never null. */
    public static String textOf(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public static void putString(SharedPreferences.Editor editor, String key, String value) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.putString(key, value).apply();
    }
}
