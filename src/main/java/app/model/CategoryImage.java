/*
 * Gson model for one grid image: thumbnail URL, full-size URL and category, keyed by the server's
 * JSON names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class CategoryImage {

    @SerializedName("tubmailUrl")
    public String thumbnailUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @SerializedName("mainUrl")
    public String mainUrl;

    @SerializedName("cat")
    public String category;

}
