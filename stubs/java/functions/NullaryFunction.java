// Stand-in for an outside library's function type of no arguments that app.flow.Supplier extends; it declares nothing.
package functions;

public interface NullaryFunction {
}
