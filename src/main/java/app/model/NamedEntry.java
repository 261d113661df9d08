package app.model;

/**
 * Same shape as LabeledItem, with name in place of label.
 */
public class NamedEntry {

    public String value;

    public String name;

    public String getValue() {
        return value;
    }
}
