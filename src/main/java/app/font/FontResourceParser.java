package app.font;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.Xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

import static androidx.core.R.styleable.*;

/**
 * Reads a font-family XML resource into either a provider request (FontProviderResult) or a list
 * of font files (FontFamily).
 */
public final class FontResourceParser {
    // Parser event types used below: 1 = end of document, 2 = start tag, 3 = end tag.
    public static FontResult parse(XmlResourceParser parser, Resources resources) {
        // Returns null when the root is not font-family or no font child is found. Checked parser
        // and IO exceptions escape unwrapped through rethrow.
        try {
            int eventType;
            int italic;

            // Skips prologue events up to the first start tag. Reaching end of document first
            // means the resource has no root element.
            do {
                eventType = parser.next();
            } while (eventType != 2 && eventType != 1);
            if (eventType != 2) {
                throw new XmlPullParserException("No start tag found");
            }
            // Throws unless the current event is a start tag named font-family.
            parser.require(2, null, "font-family");
            if (!parser.getName().equals("font-family")) {
                skipSubtree(parser);
                return null;
            }
            TypedArray typedArrayObtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), androidx.core.R.styleable.FontFamily);
            String string = typedArrayObtainAttributes.getString(FontFamily_fontProviderAuthority);
            String string2 = typedArrayObtainAttributes.getString(FontFamily_fontProviderPackage);
            String string3 = typedArrayObtainAttributes.getString(FontFamily_fontProviderQuery);
            int resourceId = typedArrayObtainAttributes.getResourceId(FontFamily_fontProviderCerts, 0);
            // Defaults are style 1 and weight 500 when the attributes are absent.
            int style = typedArrayObtainAttributes.getInteger(FontFamily_fontProviderFetchStrategy, 1);
            int weightValue = typedArrayObtainAttributes.getInteger(FontFamily_fontProviderFetchTimeout, 500);
            String string4 = typedArrayObtainAttributes.getString(FontFamily_fontProviderSystemFontFamily);
            // Recycled before reading children; every value needed is already copied into locals.
            typedArrayObtainAttributes.recycle();
            // All three strings present means a provider-backed family. Children are skipped
            // unread because the request is built from attributes alone.
            if (string != null && string2 != null && string3 != null) {
                while (parser.next() != 3) {
                    skipSubtree(parser);
                }
                return new FontProviderResult(new androidx.core.provider.FontRequest(string, string2, string3, readCertificates(resourceId, resources)), style, weightValue, string4);
            }
            ArrayList arrayList = new ArrayList();
            while (parser.next() != 3) {
                if (parser.getEventType() == 2) {
                    if (parser.getName().equals("font")) {
                        TypedArray typedArrayObtainAttributes2 = resources.obtainAttributes(Xml.asAttributeSet(parser), androidx.core.R.styleable.FontFamilyFont);
                        // Each font attribute has two indexes; the higher one is used when
                        // present, else the lower. Defaults: weight 400, ttc index 0. Italic is
                        // set only when the value equals exactly 1.
                        int attrIndex = typedArrayObtainAttributes2.hasValue(FontFamilyFont_fontWeight) ? FontFamilyFont_fontWeight : FontFamilyFont_android_fontWeight;
                        int weight = typedArrayObtainAttributes2.getInt(attrIndex, 400);
                        if (1 == typedArrayObtainAttributes2.getInt(typedArrayObtainAttributes2.hasValue(FontFamilyFont_fontStyle) ? FontFamilyFont_fontStyle : FontFamilyFont_android_fontStyle, 0)) {
                            italic = 1;
                        } else {
                            italic = 0;
                        }
                        int ttcAttrIndex = typedArrayObtainAttributes2.hasValue(FontFamilyFont_ttcIndex) ? FontFamilyFont_ttcIndex : FontFamilyFont_android_ttcIndex;
                        if (typedArrayObtainAttributes2.hasValue(FontFamilyFont_fontVariationSettings)) {
                            attrIndex = FontFamilyFont_fontVariationSettings;
                        } else {
                            attrIndex = FontFamilyFont_android_fontVariationSettings;
                        }
                        String string5 = typedArrayObtainAttributes2.getString(attrIndex);
                        int ttcIndex = typedArrayObtainAttributes2.getInt(ttcAttrIndex, 0);
                        TypedArray typedArray = typedArrayObtainAttributes2;
                        // The resource id and the string are both read from the same chosen index.
                        int fileAttrIndex = typedArrayObtainAttributes2.hasValue(FontFamilyFont_font) ? FontFamilyFont_font : FontFamilyFont_android_font;
                        int resourceId2 = typedArray.getResourceId(fileAttrIndex, 0);
                        String string6 = typedArray.getString(fileAttrIndex);
                        typedArray.recycle();
                        // Consumes the font element's children up to its own end tag, so the outer
                        // loop resumes at the next sibling.
                        while (parser.next() != 3) {
                            skipSubtree(parser);
                        }
                        arrayList.add(new FontEntry(weight, ttcIndex, resourceId2, string5, string6, italic != 0));
                    } else {
                        skipSubtree(parser);
                    }
                }
            }
            // A family with no font children yields null rather than an empty FontFamily.
            if (!arrayList.isEmpty()) {
                return new FontFamily((FontEntry[]) arrayList.toArray(new FontEntry[0]));
            }
            return null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns one list of decoded byte arrays per certificate set. Id 0 or an empty array gives an
     * empty list. If the first item is type 1 (TypedValue.TYPE_REFERENCE), each item names its own
     * string array. Example: two references to arrays of 2 strings give 2 lists of 2 arrays.
     * Otherwise the array itself is one set. Invalid Base64 throws IllegalArgumentException.
     */
    public static List<List<byte[]>> readCertificates(int resourceArrayId, Resources resources) {
        if (resourceArrayId == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArrayObtainTypedArray = resources.obtainTypedArray(resourceArrayId);
        try {
            if (typedArrayObtainTypedArray.length() == 0) {
                return Collections.emptyList();
            }
            ArrayList arrayList2 = new ArrayList();
            if (TypedArrayHelper.typeAt(typedArrayObtainTypedArray, 0) == 1) {
                for (int index = 0; index < typedArrayObtainTypedArray.length(); index++) {
                    int resourceId = typedArrayObtainTypedArray.getResourceId(index, 0);
                    // Items with no resource id are skipped, so the result can hold fewer lists
                    // than the array length.
                    if (resourceId != 0) {
                        ArrayList arrayList3 = new ArrayList();
                        for (String str : resources.getStringArray(resourceId)) {
                            arrayList3.add(Base64.decode(str, 0));
                        }
                        arrayList2.add(arrayList3);
                    }
                }
            } else {
                ArrayList arrayList4 = new ArrayList();
                for (String str2 : resources.getStringArray(resourceArrayId)) {
                    arrayList4.add(Base64.decode(str2, 0));
                }
                arrayList2.add(arrayList4);
            }
            return arrayList2;
        } finally {
            // Runs on every path, including the early empty return.
            typedArrayObtainTypedArray.recycle();
        }
    }

    /**
     * Must be called just after a start tag. Returns after its matching end tag. Example: after
     * <a> in <a><b/></a>, depth goes 2, 1, 0.
     */
    public static void skipSubtree(XmlResourceParser parser) {
        try {
            int depth = 1;
            while (depth > 0) {
                int next = parser.next();
                if (next == 2) {
                    depth++;
                } else if (next == 3) {
                    depth--;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public interface FontResult {
    }

    /**
     * Entries are kept in document order. When built by parse, the array is never empty.
     */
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
        // The unchecked cast lets a checked exception pass undeclared. The RuntimeException return
        // type lets callers write "throw rethrow(t)" so the compiler treats the call as ending the
        // method.
        throw (T) throwable;
    }

    public static final class TypedArrayHelper {
        public static int typeAt(TypedArray typedArray, int index) {
            return typedArray.getType(index);
        }
    }
}
