/*
 * Namespace for Source, which reports a minimum SDK version string for a context passed as Object.
 */
package versions;

public final class VersionComponent {
    public interface Source {
        String getMinSdkVersion(Object context);
    }
}
