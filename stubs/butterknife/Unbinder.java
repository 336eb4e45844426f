/*
 * No EMPTY constant here, unlike ButterKnife's Unbinder.
 */
package butterknife;

/** Stand-in for ButterKnife's Unbinder. */
public interface Unbinder {
    void unbind();
}
