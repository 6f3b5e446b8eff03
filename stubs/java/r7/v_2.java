// Stand-in for one of the outside library's function interfaces that app.state.StateHolder joins; nothing here calls its members, so it declares none.
package r7;

public interface v_2 {
}
