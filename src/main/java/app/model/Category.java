package app.model;

/**
 * Each field is bound to the JSON key named in its annotation.
 */
public class Category {


    @c.d.d.b0.c_2("category")
    public String category;
    @c.d.d.b0.c_2("icon")
    public String icon;

}
