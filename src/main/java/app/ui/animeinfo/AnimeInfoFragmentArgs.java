/*
 * Holds the three navigation arguments for the anime info screen and rebuilds them from a Bundle.
 * fromBundle delegates to Companion.fromBundle2, which requires categoryUrl, animeName and
 * animeImageUrl to be present and non-null and throws IllegalArgumentException otherwise. The
 * resulting value object compares, hashes and prints by all three strings.
 */
package app.ui.animeinfo;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import util.HashCodes;

public final class AnimeInfoFragmentArgs implements NavArgs {
  public final String categoryUrl;
  public final String animeName;
  public final String animeImageUrl;

  public AnimeInfoFragmentArgs(String categoryUrl, String animeName, String animeImageUrl) {
    this.categoryUrl = categoryUrl;
    this.animeName = animeName;
    this.animeImageUrl = animeImageUrl;
  }

  public static AnimeInfoFragmentArgs fromBundle(Bundle bundle) {
    return AnimeInfoFragmentArgs.Companion.fromBundle2(bundle);
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof AnimeInfoFragmentArgs) {
        AnimeInfoFragmentArgs args = (AnimeInfoFragmentArgs)other;
        if (Intrinsics.areEqual(this.categoryUrl, args.categoryUrl) && Intrinsics.areEqual(this.animeName, args.animeName) && Intrinsics.areEqual(this.animeImageUrl, args.animeImageUrl)) {
          return true;
        }

        return false;
      }

      return false;
    } else {
      return true;
    }
  }

  @Override public int hashCode() {
    // Fields are dereferenced without null checks, so this relies on non-null values, which
    // fromBundle ensures; animeName is folded in through HashCodes.addAndMultiply before the image
    // URL hash is added.
    int result = this.categoryUrl.hashCode() * 31;
    result = HashCodes.addAndMultiply(this.animeName, result, 31);
    String imageUrl = this.animeImageUrl;
    return result + imageUrl.hashCode();
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("AnimeInfoFragmentArgs(categoryUrl=");
    builder.append(this.categoryUrl);
    builder.append(", animeName=");
    builder.append(this.animeName);
    builder.append(", animeImageUrl=");
    builder.append(this.animeImageUrl);
    builder.append(')');
    return builder.toString();
  }

  public static final class Companion {

    public static final AnimeInfoFragmentArgs fromBundle2(Bundle bundle) {
      Intrinsics.checkParameterIsNotNull(bundle, "bundle");
      // Set before any read so values in the bundle unparcel with this app's class loader.
      bundle.setClassLoader(AnimeInfoFragmentArgs.class.getClassLoader());
      // Keys are checked in the order categoryUrl, animeName, animeImageUrl, and the first problem
      // wins. An absent key and a key present with null get different messages, e.g. a bundle
      // holding only categoryUrl = null reports the null value, not the missing animeName.
      if (!bundle.containsKey("categoryUrl")) {
        throw new IllegalArgumentException("Required argument \"categoryUrl\" is missing and does not have an android:defaultValue");
      } else {
        String categoryUrl = bundle.getString("categoryUrl");
        if (categoryUrl == null) {
          throw new IllegalArgumentException("Argument \"categoryUrl\" is marked as non-null but was passed a null value.");
        } else if (!bundle.containsKey("animeName")) {
          throw new IllegalArgumentException("Required argument \"animeName\" is missing and does not have an android:defaultValue");
        } else {
          String animeName = bundle.getString("animeName");
          if (animeName == null) {
            throw new IllegalArgumentException("Argument \"animeName\" is marked as non-null but was passed a null value.");
          } else if (!bundle.containsKey("animeImageUrl")) {
            throw new IllegalArgumentException("Required argument \"animeImageUrl\" is missing and does not have an android:defaultValue");
          } else {
            String animeImageUrl = bundle.getString("animeImageUrl");
            if (animeImageUrl == null) {
              throw new IllegalArgumentException("Argument \"animeImageUrl\" is marked as non-null but was passed a null value.");
            } else {
              return new AnimeInfoFragmentArgs(categoryUrl, animeName, animeImageUrl);
            }
          }
        }
      }
    }
  }
}
