/*
 * Gson model for a slider collection: its name and the image URL shown for it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class CollectionItem {

    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }

    @SerializedName("url_collection")
    public String urlCollection;
}
