/*
 * Immutable category record: a display name, a drawable resource id for its logo, and the URL
 * CategoryAdapter opens on a tap.
 */
package model;

public class CategoryItem {

    private String name;
    private int logo;
    private String url;

    public CategoryItem(String name, int logo, String url) {
        this.name = name;
        this.logo = logo;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }
}
