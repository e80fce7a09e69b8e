// Stand-in for an internal type of the Google Mobile Ads SDK, not the real SDK: an object that can be destroyed.
package app.nativead;

public interface fb0 {
    void destroy();
}
