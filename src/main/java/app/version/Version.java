/*
 * Immutable version made of major, minor and patch numbers plus an optional description. parse
 * accepts only full "major.minor.patch" text with an optional "-suffix", and returns null for
 * empty, null or other input. Ordering packs the three numbers into one BigInteger, while equality
 * and hashing ignore the description.
 */
package app.version;

import android.text.TextUtils;

import java.math.BigInteger;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Version implements Comparable {

    public static final Version VERSION_1_3_0;

    public static final Pattern VERSION_PATTERN;

    public final int major;
    public final int minor;
    public final int patch;
    public final String description;

    static {
        new Version("", 1, 0, 0);
        new Version("", 1, 1, 0);
        new Version("", 1, 2, 0);
        VERSION_1_3_0 = new Version("", 1, 3, 0);
        new Version("", 1, 4, 0);
        // All three numeric groups are required, so "1.3" does not match, while "1.3.0-beta" gives
        // the groups 1, 3, 0 and "beta".
        VERSION_PATTERN =
                Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:\\-(.+))?");
    }

    public Version(String description, int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
    }

    public static Version parse(String versionStr) {
        if (TextUtils.isEmpty(versionStr)) {
            return null;
        }

        Matcher m = VERSION_PATTERN.matcher(versionStr);
        if (!m.matches()) {
            return null;
        }

        // A digit run too long for int makes parseInt throw NumberFormatException instead of
        // returning null.
        int major = Integer.parseInt(m.group(1));
        int minor = Integer.parseInt(m.group(2));
        int bugfix = Integer.parseInt(m.group(3));
        String description = "";
        if (m.group(4) != null) {
            description = m.group(4);
        }

        return new Version(description, major, minor, bugfix);
    }

    @Override
    public final int compareTo(Object o) {
        Version otherVersion = (Version) o;
        return toComparableValue(this).compareTo(toComparableValue(otherVersion));
    }

    public static BigInteger toComparableValue(Version version) {
        // Shifts major left by 64 bits and minor by 32 before OR-ing in patch, so 1.3.0 becomes
        // 2^64 + 3·2^32. For non-negative parts, a higher major outranks any minor or patch.
        return BigInteger.valueOf(version.major)
                .shiftLeft(32)
                .or(BigInteger.valueOf(version.minor))
                .shiftLeft(32)
                .or(BigInteger.valueOf(version.patch));
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Version)) {
            return false;
        }
        Version otherVersion = (Version) o;
        // The description is left out, so 1.3.0-beta equals 1.3.0, which agrees with compareTo and
        // hashCode.
        return major == otherVersion.major && minor == otherVersion.minor && patch == otherVersion.patch;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(major, minor, patch);
    }

    @Override
    public final String toString() {
        final StringBuilder versionBuilder =
                new StringBuilder(major + "." + minor + "." + patch);

        final String description = this.description;
        // An empty description adds no suffix, so a parsed "1.3.0" prints back unchanged.
        if (!TextUtils.isEmpty(description)) {
            versionBuilder.append("-" + description);
        }

        return versionBuilder.toString();
    }
}
