package harness;

import org.junit.rules.TemporaryFolder;

/** A test's own pages, written under getRoot(), served by Host from before the test until after it. */
public class Sites extends TemporaryFolder {

    @Override
    protected void before() throws Throwable {
        super.before();
        Host.start(getRoot());
    }

    @Override
    protected void after() {
        try {
            Host.stop();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            super.after();
        }
    }
}
