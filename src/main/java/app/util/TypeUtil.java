package app.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeUtil {

    /**
     * Creates an instance of the index-th type argument of the object's generic superclass, with
     * its no-argument constructor. Returns null when the superclass names no such class or it
     * cannot be created.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Object object, int index) {
        try {
            Type type = object.getClass().getGenericSuperclass();
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
            return ((Class<T>) argument).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
