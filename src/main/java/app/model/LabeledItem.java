package app.model;

/**
 * Holds a value and a label. Only the value has a getter.
 */
public class LabeledItem {

    public String value;

    public String label;

    public String getValue() {
        return value;
    }
}
