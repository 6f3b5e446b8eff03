// Stand-in for an outside library's marker interface that app.flow.Stream extends; it declares nothing.
package base;

public interface Invocable {
}
