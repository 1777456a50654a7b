/*
 * Renders any object as readable text by recursion. Simple and enum values print through toString,
 * while arrays, collections and maps print as bracketed lists. Other objects print as
 * Name{field=value, ...}, built by reflection. A per-thread identity set marks the objects whose
 * fields are being dumped, so a cycle prints its back-reference as Name{...} instead of recursing
 * forever.
 */
package com.solvebex.lcc.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ObjectDumper {
    /**
     * 简单类型
     */
    private static final List<String> simpleTypes = Arrays.asList(
            "java.lang.Integer",
            "java.lang.Double",
            "java.lang.Float",
            "java.lang.Long",
            "java.lang.Short",
            "java.lang.Byte",
            "java.lang.Boolean",
            "java.lang.Character",
            "java.lang.String",
            "int",
            "double",
            "long",
            "short",
            "byte",
            "boolean",
            "char",
            "float");

    /**
     * Objects currently being dumped on this thread, compared by identity.
     */
    private static final ThreadLocal<Set<Object>> dumping = new ThreadLocal<Set<Object>>() {
        @Override
        protected Set<Object> initialValue() {
            return Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        }
    };

    /**
     * 判断是否是简单类型
     */
    private static boolean isSimpleType(Class<?> clazz) {
        return simpleTypes.contains(clazz.getName());
    }

    /**
     * 判断是否是枚举
     */
    private static boolean isEnumType(Class<?> clazz) {
        return clazz.isEnum();
    }

    private static boolean isArrayType(Class<?> clazz) {
        return clazz.isArray();
    }

    private static boolean isCollectionType(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }

    private static boolean isMapType(Class<?> clazz) {
        return Map.class.isAssignableFrom(clazz);
    }

    /**
     * 将对象打印成字符串的形式
     */
    public static String dumpObject(Object obj) {
        if (obj == null) {
            return "null";
        }

        StringBuilder fieldValue = new StringBuilder();
        try {
            Class<?> clazz = obj.getClass();
            if (isSimpleType(clazz) || isEnumType(clazz)) {
                fieldValue.append(obj);
            } else if (isArrayType(clazz)) {
                fieldValue.append("[");
                int len = Array.getLength(obj);
                for (int i = 0; i < len; i++) {
                    Object val = Array.get(obj, i);
                    fieldValue.append((i == 0 ? "" : ", ")).append(dumpObject(val));
                }
                fieldValue.append("]");
            } else if (isCollectionType(clazz)) {
                int i = 0;
                fieldValue.append("[");
                for (Object val : (Collection<?>) obj) {
                    fieldValue.append((i == 0 ? "" : ", ")).append(dumpObject(val));
                    i++;
                }
                fieldValue.append("]");
            } else if (isMapType(clazz)) {
                Map<?, ?> map = (Map<?, ?>) obj;
                int i = 0;
                fieldValue.append("[");
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    // Entries print in the map's iteration order as key->value; a map {a=1} gives
                    // "[a->1]".
                    fieldValue.append((i == 0 ? "" : ", ")).append(dumpObject(entry.getKey())).append("->").append(dumpObject(entry.getValue()));
                    i++;
                }
                fieldValue.append("]");
            } else {
                fieldValue.append(clazz.getSimpleName()).append("{");
                // Only fields declared on this class, static ones included. Inherited fields are
                // not shown.
                // An object already being dumped further up is shown as "Name{...}".
                Set<Object> seen = dumping.get();
                // Example: with a.b = b and b.a = a, dumping a gives "A{b=B{a=A{...}}}".
                if (!seen.add(obj)) {
                    return fieldValue.append("...}").toString();
                }
                try {
                    Field[] fields = obj.getClass().getDeclaredFields();    // 获得对象所有属性
                    for (int j = 0; j < fields.length; j++) {
                        Field field = fields[j];
                        field.setAccessible(true);//将属性设置成可以访问的
                        Object val = field.get(obj);    // 获得属性值
                        fieldValue.append((j == 0 ? "" : ", ")).append(field.getName()).append("=").append(dumpObject(val));
                    }
                } finally {
                    // Removing the object in finally lets a shared but non-cyclic object that is
                    // referenced twice print in full both times, and keeps a failure from leaving
                    // it marked.
                    seen.remove(obj);
                }
                fieldValue.append("}");
            }
        } catch (Exception e) {
            // Any exception, such as setAccessible being refused, makes this level return ""; a
            // parent call appends that empty value and continues with its other fields.
            e.printStackTrace();
            return "";
        }
        return fieldValue.toString();
    }
}
