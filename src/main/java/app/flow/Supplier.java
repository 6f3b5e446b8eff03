/*
 * Handle that doubles as a nullary function.
 */
package app.flow;

public interface Supplier extends Handle, functions.NullaryFunction
{
    /**
     * Takes no arguments; returns an Object.
     */
    Object get();
}
