package app.api;

import app.model.Category;
import app.model.CategoryImage;
import app.model.CollectionItem;
import app.model.ImageItem;

import f.s.d_2;
import f.s.e_2;
import f.s.l;

import java.util.List;

/**
 * Paths are relative. fetchImages and fetchCategoryImages send their arguments under the keys
 * "name", "cat" and "p". The other methods take no arguments.
 */
public interface ApiService {
    @l("image_collection.php")
    @d_2
    f.b_2<List<ImageItem>> fetchImages(@f.s.b_2("name") String name);

    @e_2("collection.php")
    f.b_2<List<CollectionItem>> fetchCollections();

    @l("category_image.php")
    @d_2
    f.b_2<List<CategoryImage>> fetchCategoryImages(@f.s.b_2("cat") String catTitle, @f.s.b_2("p") int p);

    @e_2("category.php")
    f.b_2<List<Category>> fetchCategories();

    @e_2("mainCinemagraph.php")
    f.b_2<List<CategoryImage>> fetchCinemagraphs();
}
