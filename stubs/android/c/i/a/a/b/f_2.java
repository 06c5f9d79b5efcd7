// STAND-IN for jenly's ML Kit AnalyzeResult: the result of one analysed frame.
package c.i.a.a.b;

public class f_2<T> {
    private final T result;

    public f_2(T result) {
        this.result = result;
    }

    /** getResult */
    public T a() {
        return result;
    }
}
