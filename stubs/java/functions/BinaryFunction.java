// Stand-in for an outside library's function type of two arguments that app.flow.Transformer extends; it declares nothing.
package functions;

public interface BinaryFunction {
}
