/*
 * Gson model for one image in a collection: thumbnail URL, main URL and category.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ImageItem {

    @SerializedName("tubmailUrl")
    public String thumbnailUrl;

    @SerializedName("mainUrl")
    public String mainUrl;

    @SerializedName("cat")
    public String category;

}
