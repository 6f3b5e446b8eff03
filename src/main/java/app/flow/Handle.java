/*
 * Declares Handle, an empty interface with no methods to implement.
 */
package app.flow;

public interface Handle
{
}
