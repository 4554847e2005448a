// Stand-in for Realm's TableQuery: keeps predicates of the form "field op $n" (op one of ==, !=,
// <, <=, >, >=; several joined by AND) and evaluates them on the stored objects' fields.
package io.realm.internal;

import io.realm.RealmAny;
import io.realm.internal.objectstore.OsKeyPathMapping;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TableQuery {
    private static final Pattern PREDICATE = Pattern.compile("(\\w+)\\s*(==|!=|<=|>=|<|>)\\s*\\$(\\d+)");

    public final RealmAnyNativeFunctions realmAnyNativeFunctions = new RealmAnyNativeFunctions();
    public boolean queryValidated = true;
    private final List<Object[]> conditions = new ArrayList<>();

    public static String escapeFieldName(String fieldName) {
        return fieldName;
    }

    public boolean matches(Object object) {
        for (Object[] condition : conditions) {
            Object actual = read(object, (String) condition[0]);
            Object expected = condition[2];
            int order;
            if (actual instanceof Number && expected instanceof Number) {
                order = Double.compare(((Number) actual).doubleValue(), ((Number) expected).doubleValue());
            } else if (Objects.equals(actual, expected)) {
                order = 0;
            } else if (actual instanceof Comparable && expected != null) {
                order = ((Comparable) actual).compareTo(expected);
            } else {
                order = actual == null ? -1 : 1;
            }
            boolean ok;
            switch ((String) condition[1]) {
                case "==": ok = order == 0; break;
                case "!=": ok = order != 0; break;
                case "<": ok = order < 0; break;
                case "<=": ok = order <= 0; break;
                case ">": ok = order > 0; break;
                default: ok = order >= 0;
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private static Object read(Object object, String name) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + object.getClass());
    }

    public static final class RealmAnyNativeFunctions {
        public void callRawPredicate(TableQuery query, OsKeyPathMapping mapping, String predicate, RealmAny... args) {
            // Only simple "field op $n" comparisons joined by AND are understood, read from the
            // object's Java fields by reflection. Anything else throws IllegalArgumentException
            // here, while Realm's own query language accepts far more.
            for (String part : predicate.split("(?i)\\s+AND\\s+")) {
                Matcher m = PREDICATE.matcher(part.trim());
                if (!m.matches()) {
                    throw new IllegalArgumentException("Unsupported predicate: " + part);
                }
                query.conditions.add(new Object[]{m.group(1), m.group(2), args[Integer.parseInt(m.group(3))].value});
            }
        }
    }
}
