/*
 * Three-part version packed into one int for ordering and equality; each part must lie in 0 to
 * 255.
 */
package app.solralia;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable {
  public static final Version CURRENT = new Version(1, 5, 31);

  public final int major;
  public final int minor;
  public final int patch;

  public Version(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
    if (major >= 0 && major <= 255 && minor >= 0 && minor <= 255 && patch >= 0 && patch <= 255) {
      // Each part takes 8 bits: 1.5.31 packs to 65536 + 1280 + 31 = 66847.
      packed = (major << 16) + (minor << 8) + patch;
    } else {
      String version = major + "." + minor + "." + patch;
      throw new IllegalArgumentException("Version components are out of range: " + version.toString());
    }
  }
  public final int packed;

  @Override public int compareTo(Object o) {
    Version other = (Version) o;
    Intrinsics.checkParameterIsNotNull(other, "other");
    // Packed values stay below 2^24, so the subtraction cannot overflow; its sign gives the order.
    return this.packed - other.packed;
  }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    // Equality and hashCode both use packed alone, matching compareTo.
    Version version = other instanceof Version ? (Version)other : null;
    if (version != null) {
      return this.packed == version.packed;
    } else {
      return false;
    }
  }

  @Override public int hashCode() {
    return this.packed;
  }

  @Override public String toString() {
    return major + "." + minor + "." + patch;
  }
}
