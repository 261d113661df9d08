/*
 * Declares the Retrofit endpoints the screens call: two form-encoded POSTs, one sending a
 * collection name and one sending a category title plus an integer field, and three GETs for
 * categories, collections and cinemagraphs, each parsed into a list of model objects.
 */
package app.api;

import app.model.Category;
import app.model.CategoryImage;
import app.model.CollectionItem;
import app.model.ImageItem;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import java.util.List;

public interface ApiService {
    @POST("image_collection.php")
    @FormUrlEncoded
    Call<List<ImageItem>> fetchImages(@Field("name") String name);

    @GET("collection.php")
    Call<List<CollectionItem>> fetchCollections();

    @POST("category_image.php")
    @FormUrlEncoded
    Call<List<CategoryImage>> fetchCategoryImages(@Field("cat") String catTitle, @Field("p") int p);

    @GET("category.php")
    Call<List<Category>> fetchCategories();

    @GET("mainCinemagraph.php")
    Call<List<CategoryImage>> fetchCinemagraphs();
}
