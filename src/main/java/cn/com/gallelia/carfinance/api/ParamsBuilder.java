package cn.com.gallelia.carfinance.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters: the keys given first are paired by position with the values given next.
 */
public class ParamsBuilder {

    private String[] keys;
    /**
     * Empty until values() is called, so build() on its own returns an empty map.
     */
    private Object[] values = new Object[0];

    public ParamsBuilder(String... keys) {
        this.keys = keys;
    }

    public ParamsBuilder values(Object... values) {
        this.values = values;
        return this;
    }

    /**
     * A key without a value, or with a null one, is left out, since a form field cannot carry null.
     */
    public Map<String, Object> build() {
        // A linked map keeps the parameters in the order the keys were given.
        Map<String, Object> params = new LinkedHashMap<>();
        // Pairing stops at the shorter array, so surplus keys or surplus values are dropped.
        for (int i = 0; i < keys.length && i < values.length; i++) {
            if (values[i] != null) {
                params.put(keys[i], values[i]);
            }
        }
        return params;
    }
}
