/*
 * Empty final class; it declares no constants, fields or methods.
 */
package theme.drumdestroyer.slender.launcher;

public final class AppConstants {
}
