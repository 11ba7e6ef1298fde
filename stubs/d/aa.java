// Adapter: okhttp3.Request, the type of d.ac.a (name chosen: Request sorts two before Response); a = url, c = headers.
package d;

public final class aa {
    public final okhttp3.HttpUrl a;
    public final okhttp3.Headers c;

    public aa(okhttp3.Request request) {
        this.a = request.url();
        this.c = request.headers();
    }
}
