/*
 * Room calls fromList when writing and toList when reading. Order survives the round trip, and a
 * null list is written as a NULL column.
 */
package converters;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stores a list of strings (photos, tags) in one column, as a JSON array. A NULL column reads as an
 * empty list.
 */
public final class StringListConverter {

    @TypeConverter
    public String fromList(List<String> list) {
        return list == null ? null : new JSONArray(list).toString();
    }

    @TypeConverter
    public List<String> toList(String text) {
        if (text == null) {
            // So toList is not the exact inverse of fromList: a stored NULL comes back as an
            // empty, unmodifiable list.
            return Collections.emptyList();
        }
        try {
            JSONArray array = new JSONArray(text);
            List<String> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            // Malformed text such as "abc" becomes an IllegalArgumentException that carries the
            // raw text, with the JSONException as its cause.
            throw new IllegalArgumentException("Not a list of strings: " + text, e);
        }
    }
}
