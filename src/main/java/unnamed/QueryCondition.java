/*
 * A holder for greenDAO where-conditions. PropertyCondition builds an equality test on one
 * property with one bound value.
 */
package unnamed;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public final class QueryCondition {

    /**
     * The property equals the value.
     */
    public static class PropertyCondition extends WhereCondition.PropertyCondition {
        public PropertyCondition(Property property, Object value) {
            // "=?" makes the value a bound argument rather than part of the SQL text.
            super(property, "=?", value);
        }
    }
}
