// Adapter: javax.inject.Provider under the name the first commit uses (javax.a.a_2).
package javax.a;

public interface a_2<T> {
    // get()
    T a();
}
