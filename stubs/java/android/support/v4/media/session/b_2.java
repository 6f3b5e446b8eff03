// Stand-in for the outside library helper that app.state.BlockStateHolder calls with one argument; it does nothing with it.
package android.support.v4.media.session;

public final class b_2 {
    public static void a(Object o) {
    }
}
