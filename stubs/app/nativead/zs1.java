// Stand-in for an internal type of the Google Mobile Ads SDK, not the real SDK: looks a cipher up by transformation and provider, and destroys one.
package app.nativead;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface zs1 {
    Object b(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;

    void f(Object cipher);
}
