// Stand-in for the Firebase Realtime Database: one node of the JSON tree that Query read.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final JSONObject value;

    DataSnapshot(JSONObject value) {
        this.value = value;
    }

    /** The children in the order that the node holds them. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Iterator<String> keys = value.keys(); keys.hasNext(); ) {
            String child = keys.next();
            children.add(new DataSnapshot(value.optJSONObject(child)));
        }
        return children;
    }

    /** A new instance of the class, filled through its setters from this node's fields. */
    public <T> T getValue(Class<T> valueType) {
        try {
            T result = valueType.getDeclaredConstructor().newInstance();
            for (Iterator<String> names = value.keys(); names.hasNext(); ) {
                String name = names.next();
                String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                for (Method method : valueType.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                        // Only setters are matched here; the real SDK's mapper also fills public
                        // fields and converts value types.
                        method.invoke(result, value.get(name));
                    }
                }
            }
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
