/*
 * Reads JSON into plain Java values by recursive descent. readValue dispatches on the next token
 * and calls readRecord for an object, which calls readValue back for each member. The reader must
 * be positioned on a value when either method is called.
 */
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonParsers {
    public interface Parser {
        Object readJson(JsonReader reader) throws IOException;
    }

    /** Object → Map, array → List; a number of up to 18 digits is a Long, else a Double. */
    public static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return readRecord(reader);
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                reader.endArray();
                return list;
            case NUMBER:
                String number = reader.nextString();
                // Eighteen digits always fit in a long, so 42 and -123456789012345678 become Long.
                // 1.5, 1e3 and any integer of 19 or more digits become Double.
                return number.matches("-?\\d{1,18}") ? (Object) Long.valueOf(number) : Double.valueOf(number);
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }

    /** Reads an object; any other value throws IllegalStateException. */
    public static Map<String, Object> readRecord(JsonReader reader) throws IOException {
        Map<String, Object> record = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            // A repeated name keeps its first position in the LinkedHashMap but takes the later
            // value.
            record.put(reader.nextName(), readValue(reader));
        }
        reader.endObject();
        return record;
    }
}
