/*
 * Immutable posting record with a title, a description and a link. fetchJobs fills it from one
 * list item, and the description can be empty.
 */
package model;

public class JobItem {

    private String title;
    private String description;
    private String url;

    public JobItem(String title, String description, String url) {
        this.title = title;
        this.description = description;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
