// Stand-in for one of the outside library's function interfaces that app.state.StateHolder joins: the one method app.state.BlockStateHolder overrides from it.
package r7;

public interface s_2 {
    Object h(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
}
