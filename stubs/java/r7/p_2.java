// Stand-in for one of the outside library's function interfaces that app.state.StateHolder joins: the one method app.state.BlockStateHolder overrides from it.
package r7;

public interface p_2 {
    Object invoke(Object arg1, Object arg2);
}
