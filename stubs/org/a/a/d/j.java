// Adapter: org.greenrobot.greendao.query.WhereCondition under the name the first commit uses (org.a.a.d.j); only its nested b_2 is used.
package org.a.a.d;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public interface j {
    // WhereCondition.PropertyCondition (org.a.a.d.j.b_2)
    class b_2 extends WhereCondition.PropertyCondition {
        public b_2(Property property, String op, Object value) {
            super(property, op, value);
        }
    }
}
