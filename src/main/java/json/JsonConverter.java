/*
 * Serializes an object's instance fields, including private and inherited ones, into a JsonTree by
 * reflection.
 */
package json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Turns an object's instance fields into a JsonTree. */
public final class JsonConverter {

    public JsonTree toTree(Object source) {
        JsonTree tree = new JsonTree();
        // The walk starts at the runtime class and stops before Object, so subclass fields are
        // added first. Because put replaces existing keys, a superclass field with the same name
        // overwrites the subclass value. A null source throws NullPointerException.
        for (Class<?> type = source.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields are skipped, so constants never appear in the JSON.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    tree.addProperty(field.getName(), field.get(source));
                } catch (IllegalAccessException e) {
                    // Access failures become unchecked exceptions, so the caller never gets
                    // partial output silently.
                    throw new IllegalStateException(e);
                }
            }
        }
        return tree;
    }
}
