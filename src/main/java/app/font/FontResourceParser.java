/*
 * Reads a font-family XML resource into one of two results: a provider request when the family
 * names an authority, package and query, or an array of font entries built from its font children.
 * Parsing walks forward with next, and skipSubtree consumes any element the parser does not use so
 * the cursor stays balanced. Provider certificates come from a resource array and are
 * Base64-decoded. Checked parser and I/O exceptions leave through rethrow, so parse declares none.
 */
package app.font;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import static androidx.core.R.styleable.*;

public final class FontResourceParser {
    /**
     * Throws when the document has no element at all or when require finds a root other than
     * font-family.
     */
    public static FontResult parse(XmlResourceParser parser, Resources resources) {
        try {
            int eventType;
            int italic;

            // Passes over the prolog and any text or comment events until the first element or the
            // end of the document.
            do {
                eventType = parser.next();
            } while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT);
            if (eventType != XmlPullParser.START_TAG) {
                throw new XmlPullParserException("No start tag found");
            }
            parser.require(XmlPullParser.START_TAG, null, "font-family");
            if (!parser.getName().equals("font-family")) {
                skipSubtree(parser);
                return null;
            }
            TypedArray familyAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), androidx.core.R.styleable.FontFamily);
            String authority = familyAttributes.getString(FontFamily_fontProviderAuthority);
            String providerPackage = familyAttributes.getString(FontFamily_fontProviderPackage);
            String query = familyAttributes.getString(FontFamily_fontProviderQuery);
            // 0 means there is no certificates attribute, and readCertificates then returns an
            // empty list.
            int resourceId = familyAttributes.getResourceId(FontFamily_fontProviderCerts, 0);
            // When absent, style defaults to 1 and weightValue to 500; they are read from the
            // fetch strategy and fetch timeout attributes.
            int style = familyAttributes.getInteger(FontFamily_fontProviderFetchStrategy, 1);
            int weightValue = familyAttributes.getInteger(FontFamily_fontProviderFetchTimeout, 500);
            String systemFontFamily = familyAttributes.getString(FontFamily_fontProviderSystemFontFamily);
            // Recycled before any more parsing, once every needed value has been copied out.
            familyAttributes.recycle();
            // All three provider strings must be present; if any of them is null, the family is
            // read as a list of local fonts instead.
            if (authority != null && providerPackage != null && query != null) {
                // Discards the family's children, since a provider result uses only the family's
                // attributes.
                while (parser.next() != XmlPullParser.END_TAG) {
                    skipSubtree(parser);
                }
                return new FontProviderResult(new androidx.core.provider.FontRequest(authority, providerPackage, query, readCertificates(resourceId, resources)), style, weightValue, systemFontFamily);
            }
            ArrayList entries = new ArrayList();
            while (parser.next() != XmlPullParser.END_TAG) {
                // Only start tags are handled; text and other events between children are passed
                // over by the loop.
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("font")) {
                        TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), androidx.core.R.styleable.FontFamilyFont);
                        // Each attribute is read from the app namespace first and falls back to
                        // the android namespace when absent; weight defaults to 400.
                        int attrIndex = fontAttributes.hasValue(FontFamilyFont_fontWeight) ? FontFamilyFont_fontWeight : FontFamilyFont_android_fontWeight;
                        int weight = fontAttributes.getInt(attrIndex, 400);
                        // A style value of 1 marks the font italic; any other value, including the
                        // default 0, is upright.
                        if (1 == fontAttributes.getInt(fontAttributes.hasValue(FontFamilyFont_fontStyle) ? FontFamilyFont_fontStyle : FontFamilyFont_android_fontStyle, 0)) {
                            italic = 1;
                        } else {
                            italic = 0;
                        }
                        int ttcAttrIndex = fontAttributes.hasValue(FontFamilyFont_ttcIndex) ? FontFamilyFont_ttcIndex : FontFamilyFont_android_ttcIndex;
                        if (fontAttributes.hasValue(FontFamilyFont_fontVariationSettings)) {
                            attrIndex = FontFamilyFont_fontVariationSettings;
                        } else {
                            attrIndex = FontFamilyFont_android_fontVariationSettings;
                        }
                        String variationSettings = fontAttributes.getString(attrIndex);
                        int ttcIndex = fontAttributes.getInt(ttcAttrIndex, 0);
                        int fileAttrIndex = fontAttributes.hasValue(FontFamilyFont_font) ? FontFamilyFont_font : FontFamilyFont_android_font;
                        // The resource id and the string form both come from the same file
                        // attribute; an absent value gives 0 or null.
                        int fontResourceId = fontAttributes.getResourceId(fileAttrIndex, 0);
                        String fileName = fontAttributes.getString(fileAttrIndex);
                        fontAttributes.recycle();
                        // Discards anything nested inside the font element, leaving the parser on
                        // its end tag.
                        while (parser.next() != XmlPullParser.END_TAG) {
                            skipSubtree(parser);
                        }
                        entries.add(new FontEntry(weight, ttcIndex, fontResourceId, variationSettings, fileName, italic != 0));
                    } else {
                        skipSubtree(parser);
                    }
                }
            }
            // A family with no font children yields null, not an empty family.
            if (!entries.isEmpty()) {
                return new FontFamily((FontEntry[]) entries.toArray(new FontEntry[0]));
            }
            return null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Two layouts are accepted: an array whose first item is a reference, read as a list of string
     * arrays that each give one certificate set, or a plain string array read as a single set.
     * Only the first item's type decides which layout applies.
     */
    public static List<List<byte[]>> readCertificates(int resourceArrayId, Resources resources) {
        if (resourceArrayId == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArray = resources.obtainTypedArray(resourceArrayId);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }
            ArrayList certificateSets = new ArrayList();
            if (TypedArrayHelper.typeAt(typedArray, 0) == TypedValue.TYPE_REFERENCE) {
                for (int index = 0; index < typedArray.length(); index++) {
                    int resourceId = typedArray.getResourceId(index, 0);
                    // Items that resolve to id 0 are skipped, so the result can hold fewer sets
                    // than the array has items.
                    if (resourceId != 0) {
                        ArrayList certificates = new ArrayList();
                        for (String encoded : resources.getStringArray(resourceId)) {
                            // Decoding uses default flags; malformed Base64 makes decode throw
                            // IllegalArgumentException.
                            certificates.add(Base64.decode(encoded, Base64.DEFAULT));
                        }
                        certificateSets.add(certificates);
                    }
                }
            } else {
                ArrayList certificates = new ArrayList();
                for (String encoded : resources.getStringArray(resourceArrayId)) {
                    certificates.add(Base64.decode(encoded, Base64.DEFAULT));
                }
                certificateSets.add(certificates);
            }
            return certificateSets;
        } finally {
            // Runs on every path, including the early return for an empty array.
            typedArray.recycle();
        }
    }

    /**
     * Must be called with the parser on a start tag. Depth starts at 1 for that open element,
     * rises on each nested start and falls on each end, so the loop stops just after the matching
     * end tag. From <a> in <a><b/></a>: start b gives 2, end b gives 1, end a gives 0.
     */
    public static void skipSubtree(XmlResourceParser parser) {
        try {
            int depth = 1;
            while (depth > 0) {
                int next = parser.next();
                if (next == XmlPullParser.START_TAG) {
                    depth++;
                } else if (next == XmlPullParser.END_TAG) {
                    depth--;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Common type of parse's two results; callers tell them apart by their class.
     */
    public interface FontResult {
    }

    public static final class FontFamily implements FontResult {
        public final FontEntry[] mEntries;

        public FontFamily(FontEntry[] entries) {
            this.mEntries = entries;
        }
    }

    public static final class FontEntry {
        public final boolean mItalic;
        public final String mSourceFileName;
        public final int mTtcIndex;
        public final int mWeight;
        public final String mVariationSettings;
        /**
         * 0 when the font element gives no resource reference.
         */
        public final int mResourceId;

        public FontEntry(int weight, int ttcIndex, int resourceId,
                  String variationSettings, String sourceFileName,
                  boolean italic) {
            this.mVariationSettings = variationSettings;
            this.mWeight = weight;
            this.mItalic = italic;
            this.mSourceFileName = sourceFileName;
            this.mTtcIndex = ttcIndex;
            this.mResourceId = resourceId;
        }
    }

    public static final class FontProviderResult implements FontResult {
        public final androidx.core.provider.FontRequest mRequest;
        public final String systemFamily;
        public final int style;
        public final int weightValue;

        public FontProviderResult(androidx.core.provider.FontRequest request, int style, int weightValue, String systemFamily) {
            this.mRequest = request;
            this.style = style;
            this.weightValue = weightValue;
            this.systemFamily = systemFamily;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) throwable;
    }

    public static final class TypedArrayHelper {
        public static int typeAt(TypedArray typedArray, int index) {
            return typedArray.getType(index);
        }
    }
}
