// Stands in for the legacy Firebase client's com.firebase.client.DataSnapshot.
package com.firebase.client;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An unchanging copy of the value at one location of the in-process tree, as it was when the event
 * was raised.
 */
public class DataSnapshot {
    /**
     * Maps values onto the app's models. Unknown fields are skipped, as the models expect.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The last segment of the location's path, or null for the root.
     */
    public String getKey() {
        return key;
    }

    /**
     * A Map for objects, a List for nodes keyed by array indexes, a String, Long, Double or Boolean
     * for leaves, or null when nothing is stored here.
     */
    public Object getValue() {
        return plain(value);
    }

    /**
     * Converts the value with Jackson, so @JsonProperty names on the model are honoured.
     */
    public <T> T getValue(Class<T> valueType) {
        return MAPPER.convertValue(plain(value), valueType);
    }

    /**
     * The direct children in key order; empty for a leaf or a missing value.
     */
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /**
     * Copies a tree node into fresh collections. As in the real client, a node whose keys are all
     * array indexes and fill more than half the range up to the largest one reads as a List, with
     * nulls in the gaps.
     */
    @SuppressWarnings("unchecked")
    private static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> copy = new LinkedHashMap<>();
        boolean indexes = true;
        int max = -1;
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
            copy.put(entry.getKey(), plain(entry.getValue()));
            if (indexes && entry.getKey().matches("0|[1-9]\\d{0,8}")) {
                max = Math.max(max, Integer.parseInt(entry.getKey()));
            } else {
                indexes = false;
            }
        }
        if (!indexes || max >= 2 * copy.size()) return copy;
        List<Object> list = new ArrayList<>(Collections.nCopies(max + 1, null));
        for (Map.Entry<String, Object> entry : copy.entrySet()) {
            list.set(Integer.parseInt(entry.getKey()), entry.getValue());
        }
        return list;
    }
}
