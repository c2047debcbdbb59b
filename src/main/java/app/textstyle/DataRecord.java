/*
 * Holds a titled, keyed list of items with a separator and a weight.
 */
package app.textstyle;

import java.util.ArrayList;
import java.util.List;

import common.HashUtil;

public final class DataRecord {
    public final List items;
    public final char separator;
    public final double weight;
    public final String title;
    public final String key;

    public DataRecord(ArrayList items, char separator, double weight, String title, String key) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.title = title;
        this.key = key;
    }

    @Override
    public final int hashCode() {
        // Only title, key and separator feed the hash; items and weight do not, and a null title
        // throws NullPointerException.
        return this.title.hashCode() + HashUtil.hash(this.key, this.separator * 31, 31);
    }
}
