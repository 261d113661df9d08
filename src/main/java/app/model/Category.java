/*
 * Gson model for one category: its name and an icon string.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Category {


    @SerializedName("category")
    public String category;
    @SerializedName("icon")
    public String icon;

}
