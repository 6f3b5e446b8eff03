// Stand-in for the outside library type that app.state.BlockStateHolder's invokeBlock overloads take: only the two calls they make.
package s;

public interface c_2 {
    void b();

    void f(int id);
}
