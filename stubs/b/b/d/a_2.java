// Adapter: io.reactivex.functions.Action under the name the first commit uses (b.b.d.a_2).
package b.b.d;

public interface a_2 {

    // run
    void a() throws Exception;
}
