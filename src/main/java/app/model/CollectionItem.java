package app.model;

public class CollectionItem {

    @c.d.d.b0.c_2("name")
    public String name;

    public String getName() {
        return name;
    }

    /**
     * Bound to "url_collection". CatSliderCallback uses it as the slider image URL.
     */
    @c.d.d.b0.c_2("url_collection")
    public String urlCollection;
}
