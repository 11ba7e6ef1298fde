// Adapter: okhttp3.Response under the name the first commit uses (d.ac); field a is its request.
package d;

public final class ac {
    public final aa a;

    public ac(okhttp3.Response response) {
        this.a = new aa(response.request());
    }
}
