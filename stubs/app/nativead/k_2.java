// Stand-in for an internal type of the Google Mobile Ads SDK, not the real SDK: the type al2.g returns.
package app.nativead;

public interface k_2 {
}
