/*
 * Declares a single callback that takes one untyped object.
 */
package pool;

public interface Consumer {
    void accept(Object obj);
}
