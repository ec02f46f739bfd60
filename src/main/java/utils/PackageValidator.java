/*
 * Builds a map from certificate text to the callers declared for it in an XML resource. The map is
 * filled once, in the constructor. Certificates are stored with all whitespace removed, so a
 * certificate must be in that form to match a key. Entries that share a certificate are added to
 * one list. The static getPackageInfo looks up a package's signatures through the package manager.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;

import com.valnemex.lullabies.R;

import logging.LogUtils;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The allowed media browser callers of res/xml/allowed_media_browser_callers.xml: each
 * signing_certificate element (attributes name, package, release; text the Base64 certificate)
 * adds an AllowedCaller under its certificate.
 */
public class PackageValidator {
    public static final String TAG = LogUtils.tagFor(PackageValidator.class);

    public final HashMap<String, ArrayList<AllowedCaller>> certificates = new HashMap<>();

    public PackageValidator(Context context) {
        try (XmlResourceParser parser = context.getResources().getXml(R.xml.allowed_media_browser_callers)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "signing_certificate".equals(parser.getName())) {
                    AllowedCaller caller = new AllowedCaller(parser.getAttributeValue(null, "name"),
                            parser.getAttributeValue(null, "package"),
                            Boolean.parseBoolean(parser.getAttributeValue(null, "release")));
                    // nextText reads the element's text and leaves the parser on its end tag.
                    // Removing all whitespace lets the XML wrap the Base64 over several lines.
                    String certificate = parser.nextText().replaceAll("\\s", "");
                    certificates.computeIfAbsent(certificate, k -> new ArrayList<>()).add(caller);
                }
            }
        } catch (Exception e) {
            LogUtils.error(TAG, e, "Could not read allowed callers from XML.");
        }
    }

    /** The package with its signatures, or null when it is not installed. */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // GET_SIGNATURES makes the returned PackageInfo carry the package's signatures.
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.warn(TAG, "Package manager can't find package: ", packageName);
            return null;
        }
    }
}
