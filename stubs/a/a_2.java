// Adapter: dagger.MembersInjector under the name the first commit uses (a.a_2).
package a;

public interface a_2<T> {
    // injectMembers(T)
    void a(T instance);
}
