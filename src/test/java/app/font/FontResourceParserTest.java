/*
 * Exercises FontResourceParser against test XML and array resources. parse walks a font-family XML
 * resource and returns one of two FontResult kinds. A FontProviderResult holds a FontRequest built
 * from provider attributes, and a FontFamily holds one FontEntry per font child. readCertificates
 * turns an array resource into the certificate lists that the request carries. The last test runs
 * DispatchTask and ViewTask with kind 0 to check that both hand their value to a
 * ResourcesCompat.FontCallback.
 */
package app.font;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;
import tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R;

@RunWith(RobolectricTestRunner.class)
public class FontResourceParserTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * Opens the resource with Resources.getXml and passes Resources along, so that parse can
     * resolve referenced arrays and files.
     */
    private FontResourceParser.FontResult parse(int id) {
        return FontResourceParser.parse(res.getXml(id), res);
    }

    @Test
    public void providerFamilyBecomesAFontRequest() {
        // The cast fails if parse returns the file-family form, so it also checks that the
        // provider form was chosen.
        FontResourceParser.FontProviderResult result = (FontResourceParser.FontProviderResult) parse(R.xml.font_provider);
        assertEquals("com.example.fonts", result.mRequest.getProviderAuthority());
        assertEquals("com.example", result.mRequest.getProviderPackage());
        assertEquals("Roboto", result.mRequest.getQuery());
        assertEquals(1, result.style);
        assertEquals(2000, result.weightValue);
        assertNull(result.systemFamily);
        // Certificates given as references: one list per referenced array.
        List<List<byte[]>> certs = result.mRequest.getCertificates();
        // Two referenced arrays give two lists, and the byte arrays inside each list keep their
        // array order, which is why index 1 of the first list holds the second item.
        assertEquals(2, certs.size());
        assertArrayEquals(new byte[]{3, 4}, certs.get(0).get(1));
        assertArrayEquals(new byte[]{5}, certs.get(1).get(0));
    }

    @Test
    public void fileFamilyReadsEachFontWithItsFallbacks() {
        // The two font children are read in document order into mEntries.
        FontResourceParser.FontEntry[] fonts = ((FontResourceParser.FontFamily) parse(R.xml.font_files)).mEntries;
        assertEquals(2, fonts.length);
        FontResourceParser.FontEntry plain = fonts[0], app = fonts[1];
        assertEquals(300, plain.mWeight);
        assertTrue(plain.mItalic);
        assertEquals(1, plain.mTtcIndex);
        assertEquals("'wght' 300", plain.mVariationSettings);
        // mResourceId is the resource the font element references, and mSourceFileName is its file
        // name, so only the file ending is compared.
        assertEquals(R.drawable.ic_round_close_24, plain.mResourceId);
        assertTrue(plain.mSourceFileName.endsWith("ic_round_close_24.png"));
        // The app attributes win over the android ones.
        assertEquals(700, app.mWeight);
        assertFalse(app.mItalic);
        assertEquals(2, app.mTtcIndex);
        assertEquals("'wdth' 80", app.mVariationSettings);
        assertEquals(R.drawable.ic_round_trip_origin_24, app.mResourceId);
    }

    @Test
    public void inlineCertificatesEmptyFamilyAndOtherRoots() {
        // Inline byte strings, rather than array references, give a single list with one byte
        // array per item.
        List<List<byte[]>> inline = FontResourceParser.readCertificates(R.array.font_certs_a, res);
        assertEquals(1, inline.size());
        assertArrayEquals(new byte[]{1, 2}, inline.get(0).get(0));
        // Resource id 0 yields an empty list, not null.
        assertTrue(FontResourceParser.readCertificates(0, res).isEmpty());
        // A family element with no fonts parses to null.
        assertNull(parse(R.xml.font_empty));
        // A layout resource does not have a font family as its root, and parse rejects it with
        // XmlPullParserException.
        assertThrows(XmlPullParserException.class, () -> FontResourceParser.parse(res.getLayout(R.layout.admob_naitve_small), res));
    }

    @Test
    public void kindZeroTasksReachTheFontCallback() {
        List<Object> seen = new ArrayList<>();
        ResourcesCompat.FontCallback callback = new ResourcesCompat.FontCallback() {
            @Override public void onFontRetrieved(Typeface typeface) { seen.add(typeface); }
            @Override public void onFontRetrievalFailed(int reason) { seen.add(reason); }
        };
        // With kind 0, DispatchTask delivers its typeface through onFontRetrieved.
        new DispatchTask(0, callback, Typeface.MONOSPACE).run();
        // With kind 0, ViewTask delivers its first argument, -3, to onFontRetrievalFailed, so seen
        // ends up holding the typeface and then -3 in that order.
        new ViewTask(-3, 0, callback).run();
        assertEquals(List.of(Typeface.MONOSPACE, -3), seen);
    }
}
