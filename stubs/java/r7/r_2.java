// Stand-in for one of the outside library's function interfaces that app.state.StateHolder joins: the one method app.state.BlockStateHolder overrides from it.
package r7;

public interface r_2 {
    Object f(Object arg1, Object arg2, Object arg3, Object arg4);
}
