// Stand-in for an internal type of the Google Mobile Ads SDK, not the real SDK: makes a k_2 for an encode type and a session size.
package app.nativead;

public interface al2 {
    k_2 g(int encodeType, int sessionBits);
}
