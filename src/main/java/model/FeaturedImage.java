/*
 * Immutable pair of an image URL and the web URL that goes with it, both stored as given.
 */
package model;

public class FeaturedImage {

    private String imageUrl;
    private String webUrl;

    public FeaturedImage(String imageUrl, String webUrl) {
        this.imageUrl = imageUrl;
        this.webUrl = webUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
