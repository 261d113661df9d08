package app.model;

public class CategoryImage {

    /**
     * The key is spelled "tubmailUrl" to match the payload. Changing that string breaks the
     * binding.
     */
    @c.d.d.b0.c_2("tubmailUrl")
    public String thumbnailUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @c.d.d.b0.c_2("mainUrl")
    public String mainUrl;

    @c.d.d.b0.c_2("cat")
    public String category;

}
