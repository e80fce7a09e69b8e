// Stand-in for an internal type of the Google Mobile Ads SDK, not the real SDK: the type af.zza returns an array of.
package app.nativead;

public interface ze {
}
