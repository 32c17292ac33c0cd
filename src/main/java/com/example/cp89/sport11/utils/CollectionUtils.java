/*
 * Null-safe emptiness check that treats a null collection the same as one with no elements.
 */
package com.example.cp89.sport11.utils;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return (collection == null || collection.isEmpty());
    }
}
