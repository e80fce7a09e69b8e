// Stand-in for an internal type of the Google Mobile Ads SDK, not the real SDK: the k_2 that BufferCipher.g builds.
package app.nativead;

public class xk2 implements k_2 {
}
