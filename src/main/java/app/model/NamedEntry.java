package app.model;

/**
 * Same shape as LabeledItem.
 */
public class NamedEntry {

    public String category;

    public String url;

    public String getCategory() {
        return category;
    }
}
