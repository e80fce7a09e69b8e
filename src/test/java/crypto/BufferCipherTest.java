/*
 * Checks BufferCipher as a Glide transcoder, as a holder of the interface methods called below,
 * and as a set of styleable attribute arrays. The GIF test decodes bytes with StandardGifDecoder,
 * wraps them in a GifDrawable, and expects transcode to give back exactly those bytes. The array
 * test compares sorted copies against the AppCompat arrays, so only membership must match there,
 * while specific positions are pinned separately.
 */
package crypto;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import app.nativead.jf;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import javax.crypto.Cipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R;

@RunWith(RobolectricTestRunner.class)
public class BufferCipherTest {
    private final BufferCipher cipher = new BufferCipher();

    @Test
    public void transcodesAGifDrawableToItsBytes() {
        Context context = RuntimeEnvironment.getApplication();
        byte[] gif = Base64.decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7", 0);
        // The decoder draws its frame bitmaps from Glide's bitmap pool through GifBitmapProvider.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(Glide.get(context).getBitmapPool()));
        decoder.read(gif);
        // The 1 by 1 size and first frame match the drawable, and UnitTransformation leaves frames
        // unchanged.
        GifDrawable drawable = new GifDrawable(context, decoder, UnitTransformation.get(), 1, 1,
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        assertArrayEquals(gif, cipher.transcode(new SimpleResource<>(drawable), null).get());
    }

    @Test
    public void looksCiphersUpWithAndWithoutAProvider() throws Exception {
        Cipher plain = (Cipher) cipher.b("AES/CBC/PKCS5Padding", null);
        assertEquals("AES/CBC/PKCS5Padding", plain.getAlgorithm());
        // The provider taken from the first cipher is passed back in, so the second lookup must
        // resolve through that same provider object.
        assertSame(plain.getProvider(), ((Cipher) cipher.b("AES/CBC/PKCS5Padding", plain.getProvider())).getProvider());
        assertThrows(NoSuchAlgorithmException.class, () -> cipher.b("NoSuchCipher", null));
    }

    @Test
    public void otherInterfaceMethods() {
        boolean[] destroyed = {false};
        // The cast makes the lambda an app.nativead.fb0, and the call must invoke it, which sets
        // the flag.
        cipher.f((app.nativead.fb0) () -> destroyed[0] = true);
        assertTrue(destroyed[0]);
        // An argument that does not implement that interface fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> cipher.f("not destroyable"));
        // These three calls only have to complete without throwing.
        cipher.e(new l4.h_2());
        cipher.F();
        cipher.o(new RuntimeException());
        // Equal arguments must still give distinct objects, so nothing is cached between calls;
        // zza below is checked the same way.
        assertNotSame(cipher.g(1, 2), cipher.g(1, 2));
        assertTrue(cipher.zza()[0] instanceof jf);
        assertNotSame(cipher.zza(), cipher.zza());
    }

    @Test
    public void styleableArraysHoldTheMergedLibraryAttributes() {
        // Code reading a TypedArray depends on these indices, so 13 and 27 of ActionBarAttrs and
        // 14 and 17 of AppCompatTextHelperAttrs are pinned exactly.
        assertEquals(29, BufferCipher.ActionBarAttrs.length);
        assertEquals(R.attr.height, BufferCipher.ActionBarAttrs[13]);
        assertEquals(R.attr.title, BufferCipher.ActionBarAttrs[27]);
        assertEquals(R.attr.emojiCompatEnabled, BufferCipher.AppCompatTextHelperAttrs[14]);
        assertEquals(R.attr.fontVariationSettings, BufferCipher.AppCompatTextHelperAttrs[17]);
        assertEquals(sorted(androidx.appcompat.R.styleable.ActionBar), sorted(BufferCipher.ActionBarAttrs));
        assertEquals(sorted(androidx.appcompat.R.styleable.Toolbar), sorted(BufferCipher.ToolbarAttrs));
        assertEquals(sorted(androidx.appcompat.R.styleable.SearchView), sorted(BufferCipher.SearchViewAttrs));
    }

    /**
     * Sorts a copy so the arrays under test keep their order, and returns a string so that
     * assertEquals compares contents rather than array identity.
     */
    private static String sorted(int[] ids) {
        int[] copy = ids.clone();
        Arrays.sort(copy);
        return Arrays.toString(copy);
    }
}
