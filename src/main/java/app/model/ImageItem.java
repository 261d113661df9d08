package app.model;

/**
 * Same keys as CategoryImage, including "tubmailUrl". Lists of these are returned by fetchImages.
 */
public class ImageItem {

    @c.d.d.b0.c_2("tubmailUrl")
    public String thumbnailUrl;

    @c.d.d.b0.c_2("mainUrl")
    public String mainUrl;

    @c.d.d.b0.c_2("cat")
    public String category;

}
