/* Stand-in for the Google Play services ObjectWrapper, which hands an object to the Mobile Ads SDK. */
package d.d.b.a.c;

public class b_2<T> {

    private final T wrapped;

    public b_2(T wrapped) {
        this.wrapped = wrapped;
    }
}
