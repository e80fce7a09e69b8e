// Stand-in for an internal type of the Google Mobile Ads SDK, not the real SDK: receives an event, a plain signal and an error.
package app.nativead;

public interface y12 {
    void e(l4.h_2 event);

    void F();

    void o(Throwable error);
}
