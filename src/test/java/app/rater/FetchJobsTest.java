/*
 * Checks that HttpUtils.fetchJobs reads a page written under the Sites rule's root folder, which
 * the test reaches by host and path. It also checks that unreachable or invalid addresses give an
 * empty list.
 */
package app.rater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import harness.Sites;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import model.JobItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FetchJobsTest {

    @Rule
    public Sites root = new Sites();

    // http page address: the redirect harness opens https pages as http, and Jsoup takes the base
    // for relative links from the opened connection.
    @Test
    public void postingsInPageOrderWithAbsoluteLinksAndTheRestAsDescription() throws Exception {
        File page = new File(root.getRoot(), "www.jobs.example/list/index.html");
        page.getParentFile().mkdirs();
        Files.writeString(page.toPath(), "<ul><li>No link here</li>"
                + "<li><a href=\"/post-1/\">Post one</a> Apply by <b>June</b></li>"
                + "<li><a href=\"https://other.example/p2\">Post two</a></li>"
                + "<li><span>New</span> <a href=\"p3.html\">Post three</a></li></ul>");

        List<JobItem> jobs = HttpUtils.fetchJobs("http://www.jobs.example/list/");

        // There are four li elements, but the first has no link, so three postings result.
        assertEquals(3, jobs.size());
        assertEquals("Post one", jobs.get(0).getTitle());
        assertEquals("http://www.jobs.example/post-1/", jobs.get(0).getUrl());
        assertEquals("Apply by June", jobs.get(0).getDescription());
        assertEquals("https://other.example/p2", jobs.get(1).getUrl());
        assertEquals("", jobs.get(1).getDescription());
        // A relative href without a leading slash resolves against the list/ directory. The span
        // text before the link becomes the description.
        assertEquals("http://www.jobs.example/list/p3.html", jobs.get(2).getUrl());
        assertEquals("New", jobs.get(2).getDescription());
    }

    @Test
    public void aMissingOrUnreachablePageGivesAnEmptyList() throws Exception {
        // Covers three failures: a page never written under the root, a local address with no
        // page, and a string that is not a URL.
        assertTrue(HttpUtils.fetchJobs("https://www.jobs.example/gone/").isEmpty());
        assertTrue(HttpUtils.fetchJobs("http://127.0.0.1:9/").isEmpty());
        assertTrue(HttpUtils.fetchJobs("not a url").isEmpty());
    }
}
