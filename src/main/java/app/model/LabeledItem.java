package app.model;

/**
 * Holds a category and a url. Only the category has a getter.
 */
public class LabeledItem {

    public String category;

    public String url;

    public String getCategory() {
        return category;
    }
}
