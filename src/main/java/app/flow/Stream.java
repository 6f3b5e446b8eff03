/*
 * Unites Source and Invocable in one type with no added members.
 */
package app.flow;

public interface Stream extends Source, base.Invocable
{
}
