/*
 * Stores an ElevatorType column as its constant name and maps the stored name back to the
 * constant.
 */
package app.storage;

import com.solvebex.common.bean.ElevatorType;

public class ElevatorTypeConverter {
    public String serialize(ElevatorType entityProperty) {
        return entityProperty.name();
    }

    public ElevatorType deserialize(String databaseValue) {
        // An unknown or null stored name yields null instead of throwing.
        try {
            return ElevatorType.valueOf(databaseValue);
        } catch (Exception ex) {
            return null;
        }
    }
}
