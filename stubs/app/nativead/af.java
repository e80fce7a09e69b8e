// Stand-in for an internal type of the Google Mobile Ads SDK, not the real SDK: makes the ze entries that BufferCipher.zza returns.
package app.nativead;

public interface af {
    ze[] zza();
}
