// Stand-in for an internal type of the Google Mobile Ads SDK, not the real SDK: the ze that BufferCipher.zza builds.
package app.nativead;

public class jf implements ze {
}
