// Stand-in for an internal event type of the Google Mobile Ads SDK, not the real SDK: the event y12.e receives.
package l4;

public class h_2 {
}
