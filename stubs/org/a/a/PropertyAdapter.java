// Adapter: org.greenrobot.greendao.Property with the obfuscated a(v) = eq(v); DAO Properties fields use this type.
package org.a.a;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class PropertyAdapter extends Property {
    public PropertyAdapter(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }

    // eq(Object)
    public WhereCondition a(Object value) {
        return eq(value);
    }
}
